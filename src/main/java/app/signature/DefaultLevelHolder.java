/*
 * Exposes LevelSettings.DEFAULT as an implicitly static constant named fallback.
 */
package app.signature;

public interface DefaultLevelHolder {
    static final LevelSettings fallback = LevelSettings.DEFAULT;
}

/*
 * Holds two one-element int arrays, set once when the class loads and read as shared constants.
 */
package app.cache;

public abstract class ThemeAttrs {
    public static final int[] drawerAttrs;
    public static final int[] toolbarAttrs;

    static {
        drawerAttrs = new int[]{2130969171};
        toolbarAttrs = new int[]{2130968864};
    }
}

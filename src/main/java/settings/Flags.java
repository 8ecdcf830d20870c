/*
 * Immutable pair of enabled and visible switches, fixed at construction.
 */
package settings;

public final class Flags {

    public final boolean enabled;
    public final boolean visible;

    public Flags(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}

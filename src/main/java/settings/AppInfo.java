/*
 * Immutable record of nine app values, stored exactly as the constructor receives them, with no
 * checks, and read through public final fields.
 */
package settings;

import install.IdProvider;

public final class AppInfo {

    public final String name;
    public final String version;
    public final String id;
    public final String path;
    public final IdProvider range;
    public final String label;
    public final String description;
    public final String tag;
    public final int level;

    /**
     * Argument order matters: several arguments are Strings, so swapped values still compile.
     */
    public AppInfo(String name, String version, String id, String path, IdProvider range, String label,
            String description,
            String tag, int level) {
        this.name = name;
        this.version = version;
        this.id = id;
        this.path = path;
        this.range = range;
        this.label = label;
        this.description = description;
        this.tag = tag;
        this.level = level;
    }
}

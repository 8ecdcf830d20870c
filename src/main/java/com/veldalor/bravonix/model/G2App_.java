package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "G2App".
 */
public final class G2App_ implements EntityInfo<G2App> {

    public static final String __ENTITY_NAME = "G2App";

    public static final String __DB_NAME = "G2App";

    /**
     * Returned by getEntityId. Each EntityInfo class here carries its own number, and 6 is this
     * entity's.
     */
    public static final int __ENTITY_ID = 6;

    public static final Class<G2App> __ENTITY_CLASS = G2App.class;

    public static final CursorFactory<G2App> __CURSOR_FACTORY = new G2AppCursor.Factory();

    static final G2AppIdGetter __ID_GETTER = new G2AppIdGetter();

    public final static G2App_ __INSTANCE = new G2App_();

    public final static Property id = new Property();

    /**
     * G2AppCursor reads the id of each of these properties to address its collect calls.
     * Renumbering one changes where that field is written.
     */
    public final static Property name = new Property(2, "name", "name");
    public final static Property text = new Property(3, "text", "text");
    public final static Property logo = new Property(4, "logo", "logo");
    public final static Property screen = new Property(5, "screen", "screen");
    public final static Property download = new Property(6, "download", "download");
    public final static Property date = new Property(7, "date", "date");
    public final static Property lastUpdate = new Property(8, "lastUpdate", "lastUpdate");
    public final static Property version = new Property(9, "version", "version");
    public final static Property size = new Property(10, "size", "size");
    public final static Property pkg = new Property(11, "pkg", "pkg");

    public final static Property level_kp = new Property(12, "level_kp", "level_kp");

    public final static Property level_smart = new Property(13, "level_smart", "level_smart");

    public final static Property level_type = new Property(14, "level_type", "level_type");

    public final static Property folder = new Property(15, "folder", "folder");

    public final static Property home = new Property(16, "home", "home");

    public final static Property free = new Property(17, "free", "free");

    public final static Property personal = new Property(18, "personal", "personal");

    /**
     * google_play_name comes last here and in __ALL_PROPERTIES, even though G2App declares it
     * right after pkg.
     */
    public final static Property google_play_name = new Property(19, "google_play_name", "google_play_name");

    /**
     * The array holds id plus all 18 fields. getAllProperties returns this shared array itself, so
     * changes to it are seen by every caller.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id, name, text, logo, screen, download, date, lastUpdate, version, size, pkg, level_kp, level_smart, level_type,
        folder, home, free, personal, google_play_name
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<G2App> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<G2App> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<G2App> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the public id field directly. It stays 0 until put assigns an id.
     */
    public static final class G2AppIdGetter implements IdGetter<G2App> {

        public long getId(G2App object) {
            return object.id;
        }
    }

}

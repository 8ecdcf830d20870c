/*
 * Declares ObjectBox metadata for G2App: the entity names and id, nineteen properties with their
 * ids and types, the cursor factory and the id getter. G2AppCursor reads each Property's id from
 * here to label the values it writes. Static initialization order matters: the cursor factory, id
 * getter and __INSTANCE come first, then the properties that reference __INSTANCE, and finally the
 * arrays built from them.
 */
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

    public static final int __ENTITY_ID = 6;

    public static final Class<G2App> __ENTITY_CLASS = G2App.class;

    public static final CursorFactory<G2App> __CURSOR_FACTORY = new G2AppCursor.Factory();

    static final G2AppIdGetter __ID_GETTER = new G2AppIdGetter();

    /**
     * Must precede the Property fields; if it were moved below them, each Property would be built
     * with a null owner.
     */
    public final static G2App_ __INSTANCE = new G2App_();

    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The index and property id rise together here, 1 and 2, up to google_play_name at 18 and 19.
     * The property id is the label the cursor writes under.
     */
    public final static Property name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public final static Property text = new Property<>(__INSTANCE, 2, 3, String.class, "text");
    public final static Property logo = new Property<>(__INSTANCE, 3, 4, String.class, "logo");
    public final static Property screen = new Property<>(__INSTANCE, 4, 5, String.class, "screen");
    public final static Property download = new Property<>(__INSTANCE, 5, 6, String.class, "download");
    public final static Property date = new Property<>(__INSTANCE, 6, 7, String.class, "date");
    public final static Property lastUpdate = new Property<>(__INSTANCE, 7, 8, String.class, "lastUpdate");
    public final static Property version = new Property<>(__INSTANCE, 8, 9, String.class, "version");
    public final static Property size = new Property<>(__INSTANCE, 9, 10, String.class, "size");
    public final static Property pkg = new Property<>(__INSTANCE, 10, 11, String.class, "pkg");

    public final static Property level_kp = new Property<>(__INSTANCE, 11, 12, int.class, "level_kp");

    public final static Property level_smart = new Property<>(__INSTANCE, 12, 13, int.class, "level_smart");

    public final static Property level_type = new Property<>(__INSTANCE, 13, 14, int.class, "level_type");

    public final static Property folder = new Property<>(__INSTANCE, 14, 15, int.class, "folder");

    public final static Property home = new Property<>(__INSTANCE, 15, 16, int.class, "home");

    public final static Property free = new Property<>(__INSTANCE, 16, 17, int.class, "free");

    public final static Property personal = new Property<>(__INSTANCE, 17, 18, int.class, "personal");

    /**
     * Declared last, so it sits at index 18 even though G2AppCursor writes it in a string slot
     * next to size and pkg. The cursor matches properties by id, not by position.
     */
    public final static Property google_play_name = new Property<>(__INSTANCE, 18, 19, String.class, "google_play_name");

    /**
     * Must come after every Property it lists, because placed earlier it would hold nulls. The
     * entries follow the index arguments 0 to 18.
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

    public static final class G2AppIdGetter implements IdGetter<G2App> {

        public long getId(G2App object) {
            // Returns the raw field, which is 0 for an object never put.
            return object.id;
        }
    }

}

/*
 * Describes the two-column SpecialBlockPkg entity (id and pkg) to ObjectBox. Through the
 * EntityInfo methods it gives the store the table name, entity id 15, property list, cursor
 * factory and id reader.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SpecialBlockPkg_ implements EntityInfo {

    /**
     * Declared before the Property fields, which take it as their owner during static
     * initialization.
     */
    public static final SpecialBlockPkg_ __INSTANCE = new SpecialBlockPkg_();
    /**
     * Property id 1 is the long primary key; pkg follows as property id 2 at ordinal 1.
     */
    public static final Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            pkg
    };
    public static final Property __ID_PROPERTY = id;
    public static final String __DB_NAME = "SpecialBlockPkg";
    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "SpecialBlockPkg";
    public static final Class<SpecialBlockPkg> __ENTITY_CLASS = SpecialBlockPkg.class;
    /**
     * Links this info to SpecialBlockPkgCursor, whose put reads pkg's property id from this class.
     */
    public static final CursorFactory __CURSOR_FACTORY = new SpecialBlockPkgCursor.Factory();
    static final SpecialBlockPkgIdGetter __ID_GETTER = new SpecialBlockPkgIdGetter();

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<SpecialBlockPkg> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id field directly, which is 0 for an object not yet put. The cast in the Object
     * overload throws for any other type.
     */
    public static final class SpecialBlockPkgIdGetter implements IdGetter {
        @Override
        public long getId(Object entity) {
            return getId((SpecialBlockPkg) entity);
        }

        public long getId(SpecialBlockPkg object) {
            return object.id;
        }
    }

}

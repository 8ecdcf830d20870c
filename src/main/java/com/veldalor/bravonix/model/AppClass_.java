/*
 * Describes the AppClass entity to ObjectBox: entity id 1, its names and Java class, the id, pkg
 * and appClass properties, the id getter and the cursor factory. Each is a static constant that
 * the EntityInfo methods simply return. A single __INSTANCE is the owner every Property points
 * back to, and AppClassCursor reads its property ids and id getter from here.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds meta data for {@link AppClass}. Do not touch.
 */
@SuppressWarnings("unused")
public final class AppClass_ implements EntityInfo {

    public static final String __DB_NAME = "AppClass";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "AppClass";

    public static final Class<AppClass> __ENTITY_CLASS = AppClass.class;

    public static final CursorFactory __CURSOR_FACTORY = new AppClassCursor.Factory();

    /**
     * The same object AppClassCursor uses to read an entity's id.
     */
    static final AppClassIdGetter __ID_GETTER = new AppClassIdGetter();

    /**
     * Must come before the Property fields below, because static fields initialize top to bottom
     * and each Property takes __INSTANCE as its owner; declared after them, the owner would still
     * be null.
     */
    public static final AppClass_ __INSTANCE = new AppClass_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an id flag and db name; the id is
     * ordinal 0 with property id 1.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2; the cursor sends 2 as the key whenever pkg is non-null.
     */
    public final static Property pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");

    public final static Property appClass = new Property<>(__INSTANCE, 2, 3, String.class, "appClass");

    /**
     * Declared after the three properties so the array holds them rather than nulls, in ordinal
     * order 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            pkg,
            appClass
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<AppClass> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class AppClassIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // Casts first, so passing any object that is not an AppClass throws
            // ClassCastException.
            return getId((AppClass) object);
        }

        public long getId(AppClass object) {
            // Reads the public id field directly; a null argument throws NullPointerException.
            return object.id;
        }
    }
}

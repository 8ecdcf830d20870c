package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.i_2;

import x3.a_2;
import x3.b_2;

/**
 * Holds meta data for {@link AppClass}. Do not touch.
 */
@SuppressWarnings("unused")
public final class AppClass_ implements EntityInfo {

    public static final String __DB_NAME = "AppClass";

    /**
     * Entity ids are not consecutive across the model: this is 1, and ChineseGuide is 16. Never
     * derive one from a class's position.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "AppClass";

    public static final Class<AppClass> __ENTITY_CLASS = AppClass.class;

    public static final a_2 __CURSOR_FACTORY = new AppClassCursor.Factory();

    static final AppClassIdGetter __ID_GETTER = new AppClassIdGetter();

    public static final AppClass_ __INSTANCE = new AppClass_();

    public final static i_2 id = new i_2();

    public final static i_2 pkg = new i_2(2, "pkg", "pkg");

    public final static i_2 appClass = new i_2(3, "appClass", "appClass");

    /**
     * Static fields initialise in textual order. This array and __ID_PROPERTY must stay below the
     * property fields, or they would capture nulls.
     */
    @SuppressWarnings("unchecked")
    public final static i_2[] __ALL_PROPERTIES = new i_2[]{
            id,
            pkg,
            appClass
    };

    public final static i_2 __ID_PROPERTY = id;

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
    public b_2 getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public i_2[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public i_2 getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a_2 getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<AppClass> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class AppClassIdGetter implements b_2 {
        @Override
        public long getId(Object object) {
            // Anything that is not an AppClass fails here with ClassCastException. A null passes
            // the cast and then fails on the field read.
            return getId((AppClass) object);
        }

        public long getId(AppClass object) {
            return object.id;
        }
    }
}

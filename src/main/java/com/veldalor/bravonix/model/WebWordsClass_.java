/*
 * Describes the WebWordsClass entity to ObjectBox: its names, entity id 14, its three properties
 * id, pkg and appClass, the factory that makes WebWordsClassCursor instances, and an id getter.
 * WebWordsClassCursor reads its property ids and its id getter from the static fields here. A
 * change to a property id or to the order of properties must therefore be matched in the cursor's
 * put.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WebWordsClass".
 */
public final class WebWordsClass_ implements EntityInfo {

    public static final String __DB_NAME = "WebWordsClass";

    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "WebWordsClass";

    public static final Class<WebWordsClass> __ENTITY_CLASS = WebWordsClass.class;

    public static final CursorFactory __CURSOR_FACTORY = new WebWordsClassCursor.Factory();

    static final WebWordsClassIdGetter __ID_GETTER = new WebWordsClassIdGetter();

    /**
     * Must stay above the Property fields, which take this instance as their owner during static
     * initialisation.
     */
    public final static WebWordsClass_ __INSTANCE = new WebWordsClass_();

    public static final Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");

    public static final Property appClass = new Property<>(__INSTANCE, 2, 3, String.class, "appClass");

    /**
     * The order matches each property's ordinal, the second Property argument: id is 0, pkg is 1
     * and appClass is 2.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            pkg,
            appClass
    };

    public final static Property __ID_PROPERTY = id;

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
	public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
	public int getEntityId() {
        return __ENTITY_ID;
    }

	public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
	public Class<WebWordsClass> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
	public String getDbName() {
        return __DB_NAME;
    }

    public static final class WebWordsClassIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            return getId((WebWordsClass) object);
        }

        /**
         * Reads the id field directly, so a null object throws NullPointerException. The Object
         * overload casts first, so any other type throws ClassCastException.
         */
        public long getId(WebWordsClass object) {
            return object.id;
        }
    }

}

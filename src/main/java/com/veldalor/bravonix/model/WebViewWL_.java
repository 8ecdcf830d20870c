/*
 * Describes the WebViewWL entity to ObjectBox: its database and entity names, entity id 12, its
 * two properties id and pkg, the factory that builds its cursors, and how to read an object's id.
 * The static fields hold this data, and the instance methods return them, so the store can use
 * this class through the EntityInfo interface.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WebViewWL".
 */
public final class WebViewWL_ implements EntityInfo {

    public static final String __DB_NAME = "WebViewWL";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "WebViewWL";

    public static final Class<WebViewWL> __ENTITY_CLASS = WebViewWL.class;

    public static final CursorFactory __CURSOR_FACTORY = new WebViewWLCursor.Factory();

    static final WebViewWLIdGetter __ID_GETTER = new WebViewWLIdGetter();

    /**
     * Static fields initialise in order, and each Property below takes __INSTANCE as its owner.
     * This field must therefore stay above them, or they would receive null.
     */
    public final static WebViewWL_ __INSTANCE = new WebViewWL_();

    /**
     * The arguments after the owner are ordinal, property id, type and name. true marks this as
     * the id property.
     */
    public static final Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");

    public final static Property[] __ALL_PROPERTIES = {
            id,
            pkg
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
	public Class<WebViewWL> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
	public String getDbName() {
        return __DB_NAME;
    }

    public static final class WebViewWLIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            return getId((WebViewWL) object);
        }

        public long getId(WebViewWL object) {
            return object.id;
        }
    }

}

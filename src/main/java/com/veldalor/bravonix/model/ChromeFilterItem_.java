/*
 * Describes the ChromeFilterItem entity to ObjectBox: its names, entity id, the two properties id
 * and url, a cursor factory and an id getter. The static fields depend on their declaration order,
 * since later ones use earlier ones.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChromeFilterItem".
 */
public final class ChromeFilterItem_ implements EntityInfo<ChromeFilterItem> {

    public static final String __ENTITY_NAME = "ChromeFilterItem";

    public static final String __DB_NAME = "ChromeFilterItem";

    public static final int __ENTITY_ID = 17;

    public static final Class<ChromeFilterItem> __ENTITY_CLASS = ChromeFilterItem.class;

    public static final CursorFactory<ChromeFilterItem> __CURSOR_FACTORY = new ChromeFilterItemCursor.Factory();

    static final ChromeFilterItemIdGetter __ID_GETTER = new ChromeFilterItemIdGetter();

    /**
     * Must stay above the Property fields. Static initializers run top to bottom, so if it were
     * declared later it would still be null when each Property is built.
     */
    public final static ChromeFilterItem_ __INSTANCE = new ChromeFilterItem_();

    /**
     * Arguments are the owning entity, the index in __ALL_PROPERTIES, the property id, the Java
     * type, the name, an id-property flag and the database name.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property url = new Property<>(__INSTANCE, 1, 2, String.class, "url");
    
    /**
     * Placed after id and url so it holds them rather than nulls.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id,
        url
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ChromeFilterItem> getEntityClass() {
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
    public CursorFactory<ChromeFilterItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<ChromeFilterItem> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class ChromeFilterItemIdGetter implements IdGetter<ChromeFilterItem> {

        public long getId(ChromeFilterItem object) {
            // Returns the field as it is, which is 0 for an object never stored.
            return object.id;
        }
    }

}

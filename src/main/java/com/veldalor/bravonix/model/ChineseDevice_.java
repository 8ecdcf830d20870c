/*
 * Describes the ChineseDevice entity to ObjectBox: entity id 5, the id and name properties, the id
 * getter and the cursor factory. Each is a static constant that an EntityInfo method returns. Both
 * properties point to the single __INSTANCE, and ChineseDeviceCursor reads its property id and id
 * getter from here.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds meta data for {@link ChineseDevice}. Do not touch.
 */
@SuppressWarnings("unused")
public final class ChineseDevice_ implements EntityInfo {

    public static final String __DB_NAME = "ChineseDevice";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "ChineseDevice";

    public static final Class<ChineseDevice> __ENTITY_CLASS = ChineseDevice.class;

    public static final CursorFactory __CURSOR_FACTORY = new ChineseDeviceCursor.Factory();

    /**
     * The same object ChineseDeviceCursor uses to read an entity's id.
     */
    static final ChineseDeviceIdGetter __ID_GETTER = new ChineseDeviceIdGetter();

    /**
     * Must be set before the Property fields that take it as owner, since static fields initialize
     * in order.
     */
    public static final ChineseDevice_ __INSTANCE = new ChineseDevice_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an id flag and db name; ordinal 0,
     * property id 1.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2, the key the cursor uses for a non-null name.
     */
    public final static Property name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Built after both properties so it holds them rather than nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            name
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
    public Class<ChineseDevice> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class ChineseDeviceIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // Casts first, so passing any other type throws ClassCastException.
            return getId((ChineseDevice) object);
        }

        public long getId(ChineseDevice object) {
            return object.id;
        }
    }
}

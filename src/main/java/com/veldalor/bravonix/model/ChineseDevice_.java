package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.i_2;

import x3.a_2;
import x3.b_2;

/**
 * Holds meta data for {@link ChineseDevice}. Do not touch.
 */
@SuppressWarnings("unused")
public final class ChineseDevice_ implements EntityInfo {

    public static final String __DB_NAME = "ChineseDevice";

    /**
     * Entity ids are not consecutive: this is 5 and the next one shown is 16.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "ChineseDevice";

    public static final Class<ChineseDevice> __ENTITY_CLASS = ChineseDevice.class;

    public static final a_2 __CURSOR_FACTORY = new ChineseDeviceCursor.Factory();

    static final ChineseDeviceIdGetter __ID_GETTER = new ChineseDeviceIdGetter();

    public static final ChineseDevice_ __INSTANCE = new ChineseDevice_();

    public final static i_2 id = new i_2();

    public final static i_2 name = new i_2(2, "name", "name");

    /**
     * Keep this array and __ID_PROPERTY below id and name. Static fields initialise in textual
     * order, and placed earlier they would be null.
     */
    @SuppressWarnings("unchecked")
    public final static i_2[] __ALL_PROPERTIES = new i_2[]{
            id,
            name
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
    public Class<ChineseDevice> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class ChineseDeviceIdGetter implements b_2 {
        @Override
        public long getId(Object object) {
            // A non-ChineseDevice argument throws ClassCastException. A null fails on the field
            // read.
            return getId((ChineseDevice) object);
        }

        public long getId(ChineseDevice object) {
            return object.id;
        }
    }
}

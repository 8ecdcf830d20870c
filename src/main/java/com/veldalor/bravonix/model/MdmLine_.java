package com.veldalor.bravonix.model;

import io.objectbox.c_2;
import io.objectbox.i_2;

import x3.a_2;
import x3.b_2;

public final class MdmLine_ implements c_2 {
    public final static String __DB_NAME = "MdmLine";

    /**
     * Entity id 20 identifies MdmLine in the store model; it must stay unique among entities.
     */
    public final static int __ENTITY_ID = 20;

    public final static String __ENTITY_NAME = "MdmLine";

    public final static Class<MdmLine> __ENTITY_CLASS = MdmLine.class;

    public final static a_2 __CURSOR_FACTORY = new MdmLineCursor.Factory();

    final static MdmLineIdGetter __ID_GETTER = new MdmLineIdGetter();

    public final static MdmLine_ __INSTANCE = new MdmLine_();

    public final static i_2 id = new i_2();

    /**
     * Ids 2 and 3 are the ones MdmLineCursor.put writes with; changing them changes where values
     * land.
     */
    public final static i_2 command = new i_2(2, "command", "command");

    public final static i_2 command_param = new i_2(3, "command_param", "command_param");

    /**
     * Lists every property, with the id property first.
     */
    public final static i_2[] __ALL_PROPERTIES = new i_2[]{
            id,
            command,
            command_param
    };

    public final static i_2 __ID_PROPERTY = id;

    public i_2 getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public i_2[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public b_2 getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public a_2 getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MdmLine> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public final static class MdmLineIdGetter implements b_2 {
        @Override
        public long getId(Object object) {
            // Any non-MdmLine argument fails here with a ClassCastException.
            return getId((MdmLine) object);
        }

        public long getId(MdmLine object) {
            // A null entity fails here with a NullPointerException.
            return object.id;
        }
    }

}

/*
 * Describes the MdmLine entity to ObjectBox: its name, entity id, class and three properties (id,
 * command, command_param). It also supplies the id getter and the factory that makes MdmLineCursor
 * instances. The store reads all of this through the EntityInfo getters.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MdmLine_ implements EntityInfo {
    public final static String __DB_NAME = "MdmLine";

    public final static int __ENTITY_ID = 20;

    public final static String __ENTITY_NAME = "MdmLine";

    public final static Class<MdmLine> __ENTITY_CLASS = MdmLine.class;

    public final static CursorFactory __CURSOR_FACTORY = new MdmLineCursor.Factory();

    final static MdmLineIdGetter __ID_GETTER = new MdmLineIdGetter();

    /**
     * The Property fields below receive this instance in their constructors. Static fields
     * initialize in declaration order, so __INSTANCE must stay declared above them or they would
     * be given null.
     */
    public final static MdmLine_ __INSTANCE = new MdmLine_();

    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second and third arguments are the property's position and its id. Here that is position
     * 1 and id 2, the id that MdmLineCursor.put sends with command.
     */
    public final static Property command = new Property<>(__INSTANCE, 1, 2, String.class, "command");

    public final static Property command_param = new Property<>(__INSTANCE, 2, 3, String.class, "command_param");

    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            command,
            command_param
    };

    public final static Property __ID_PROPERTY = id;

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory getCursorFactory() {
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

    public final static class MdmLineIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // The cast throws ClassCastException for any object that is not an MdmLine.
            return getId((MdmLine) object);
        }

        public long getId(MdmLine object) {
            return object.id;
        }
    }

}

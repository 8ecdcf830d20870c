/*
 * Holds ObjectBox metadata for ExecutedMdmCommand: the entity names and id, four properties (id,
 * command, command_param, executedAt), a cursor factory and an id getter. Cursors read property
 * ids from here. getAllProperties returns the same static array on every call, so a change to it
 * would be seen by every caller.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ExecutedMdmCommand".
 */
public final class ExecutedMdmCommand_ implements EntityInfo<ExecutedMdmCommand> {

    public static final String __ENTITY_NAME = "ExecutedMdmCommand";

    public static final String __DB_NAME = "ExecutedMdmCommand";

    public static final int __ENTITY_ID = 19;

    public static final Class<ExecutedMdmCommand> __ENTITY_CLASS = ExecutedMdmCommand.class;

    public static final CursorFactory<ExecutedMdmCommand> __CURSOR_FACTORY = new ExecutedMdmCommandCursor.Factory();

    static final ExecutedMdmCommandIdGetter __ID_GETTER = new ExecutedMdmCommandIdGetter();

    /**
     * Declared ahead of the Property fields so it is already set when they are constructed,
     * because static initializers run in source order.
     */
    public final static ExecutedMdmCommand_ __INSTANCE = new ExecutedMdmCommand_();

    /**
     * The true flag marks this as the id property. The second and third numbers are its index in
     * __ALL_PROPERTIES and its property id.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property command = new Property<>(__INSTANCE, 1, 2, String.class, "command");

    public final static Property command_param = new Property<>(__INSTANCE, 2, 3, String.class, "command_param");

    public final static Property executedAt = new Property<>(__INSTANCE, 3, 4, long.class, "executedAt");

    /**
     * The order matches each Property's index argument, from 0 to 3.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id, command, command_param, executedAt
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ExecutedMdmCommand> getEntityClass() {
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
    public CursorFactory<ExecutedMdmCommand> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<ExecutedMdmCommand> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class ExecutedMdmCommandIdGetter implements IdGetter<ExecutedMdmCommand> {

        /**
         * Reads the public id field directly. It stays 0 until a put stores the object.
         */
        public long getId(ExecutedMdmCommand object) {
            return object.id;
        }
    }

}

/*
 * Describes the TelegramFilterItem entity to ObjectBox: an id column and the chatIdStr string,
 * under entity id 18. Its EntityInfo methods give the store the table name, property list, cursor
 * factory and id reader. TelegramFilterItemCursor takes the chatIdStr property id from here when
 * it writes.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TelegramFilterItem_ implements EntityInfo {

    /**
     * Must come before the Property fields, which take it as their owner during static
     * initialization.
     */
    public static final TelegramFilterItem_ __INSTANCE = new TelegramFilterItem_();
    public static final io.objectbox.Property id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 but property id 4. The id, not the ordinal, identifies the column in stored data,
     * so it must stay 4 for rows saved under it to be read back.
     */
    public static final io.objectbox.Property chatIdStr = new io.objectbox.Property<>(__INSTANCE, 1, 4, String.class, "chatIdStr");
    /**
     * Ordinal order: index 0 is id and index 1 is chatIdStr.
     */
    public static final io.objectbox.Property[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            chatIdStr
    };
    public static final io.objectbox.Property __ID_PROPERTY = id;
    public static final String __DB_NAME = "TelegramFilterItem";
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "TelegramFilterItem";
    public static final Class<TelegramFilterItem> __ENTITY_CLASS = TelegramFilterItem.class;
    public static final CursorFactory __CURSOR_FACTORY = new TelegramFilterItemCursor.Factory();
    /**
     * Package-private; TelegramFilterItemCursor holds its own typed reference to this object.
     */
    static final TelegramFilterItemIdGetter __ID_GETTER = new TelegramFilterItemIdGetter();

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TelegramFilterItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the id field as is, which is 0 until the object has been put. The Object overload's
     * cast throws for any other type.
     */
    public static final class TelegramFilterItemIdGetter implements IdGetter {
        @Override
        public long getId(Object entity) {
            return getId((TelegramFilterItem) entity);
        }

        public long getId(TelegramFilterItem object) {
            return object.id;
        }
    }

}

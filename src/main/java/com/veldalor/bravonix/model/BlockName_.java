/*
 * Describes the BlockName entity to ObjectBox: entity id 4, the id, name, Is10MinBlock and exact
 * properties, the id getter and the cursor factory. Each is kept in a static constant and returned
 * by the EntityInfo methods. All properties point back to the single __INSTANCE, and
 * BlockNameCursor reads its property ids and id getter from here.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds meta data for {@link BlockName}. Do not touch.
 */
@SuppressWarnings("unused")
public final class BlockName_ implements EntityInfo {

    public static final String __DB_NAME = "BlockName";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "BlockName";

    public static final Class<BlockName> __ENTITY_CLASS = BlockName.class;

    public static final CursorFactory __CURSOR_FACTORY = new BlockNameCursor.Factory();

    /**
     * Also used by BlockNameCursor to read an entity's id.
     */
    static final BlockNameIdGetter __ID_GETTER = new BlockNameIdGetter();

    /**
     * Created before the Property fields, which pass it as owner; static fields initialize top to
     * bottom, so a later position would leave them with a null owner.
     */
    public static final BlockName_ __INSTANCE = new BlockName_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an id flag and db name; the id is
     * ordinal 0, property id 1.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Ordinal 2, property id 3, an int the cursor sends in a long slot.
     */
    public final static Property Is10MinBlock = new Property<>(__INSTANCE, 2, 3, int.class, "Is10MinBlock");

    /**
     * Ordinal 3, property id 4, also an int sent in a long slot.
     */
    public final static Property exact = new Property<>(__INSTANCE, 3, 4, int.class, "exact");

    /**
     * Declared after the four properties so the array holds them, not nulls, in ordinal order.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            Is10MinBlock,
            exact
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
    public Class<BlockName> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class BlockNameIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // Casts first, so an argument that is not a BlockName throws ClassCastException.
            return getId((BlockName) object);
        }

        public long getId(BlockName object) {
            return object.id;
        }
    }
}

package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.i_2;

import x3.a_2;
import x3.b_2;

/**
 * Holds meta data for {@link BlockName}. Do not touch.
 */
@SuppressWarnings("unused")
public final class BlockName_ implements EntityInfo {

    public static final String __DB_NAME = "BlockName";

    /**
     * Entity ids are not consecutive (this is 4, ChineseGuide is 16), so never derive one from
     * position.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "BlockName";

    public static final Class<BlockName> __ENTITY_CLASS = BlockName.class;

    public static final a_2 __CURSOR_FACTORY = new BlockNameCursor.Factory();

    static final BlockNameIdGetter __ID_GETTER = new BlockNameIdGetter();

    public static final BlockName_ __INSTANCE = new BlockName_();

    public final static i_2 id = new i_2();

    public final static i_2 name = new i_2(2, "name", "name");

    public final static i_2 Is10MinBlock = new i_2(3, "Is10MinBlock", "Is10MinBlock");

    public final static i_2 exact = new i_2(4, "exact", "exact");

    /**
     * Keep this array below the property fields. Static fields initialise top to bottom, and
     * earlier it would capture nulls.
     */
    @SuppressWarnings("unchecked")
    public final static i_2[] __ALL_PROPERTIES = new i_2[]{
            id,
            name,
            Is10MinBlock,
            exact
    };

    /**
     * Same ordering rule: declared above id, this would be null.
     */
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
    public Class<BlockName> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class BlockNameIdGetter implements b_2 {
        @Override
        public long getId(Object object) {
            // A non-BlockName argument throws ClassCastException. A null fails on the field read.
            return getId((BlockName) object);
        }

        public long getId(BlockName object) {
            return object.id;
        }
    }
}

package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import x3.a_2;
import x3.b_2;

/**
 * ObjectBox metadata for the ScreenBlock entity. It holds the property ids, names, cursor factory
 * and id getter the store uses for this class.
 */
public final class ScreenBlock_ implements EntityInfo {

    public static final Property id = new Property();
    /**
     * The first number is the property id. Cursors read it through the .id field, so changing it
     * points writes at a different stored property.
     */
    public static final Property pkg = new Property(2, "pkg", "pkg");
    public static final Property cls = new Property(3, "cls", "cls");
    public static final Property x_1 = new Property(4, "x_1", "x_1");
    public static final Property x_2 = new Property(5, "x_2", "x_2");
    public static final Property y_1 = new Property(6, "y_1", "y_1");
    public static final Property y_2 = new Property(7, "y_2", "y_2");
    public static final Property level = new Property(8, "level", "level");
    public static final Property heb = new Property(9, "heb", "heb");
    public static final Property white = new Property(10, "white", "white");
    public static final Property rotation = new Property(11, "rotation", "rotation");
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            pkg,
            cls,
            x_1,
            x_2,
            y_1,
            y_2,
            level,
            heb,
            white,
            rotation
    };
    public static final Property __ID_PROPERTY = id;
    public static final ScreenBlock_ __INSTANCE = new ScreenBlock_();
    public static final String __DB_NAME = "ScreenBlock";
    /**
     * Each entity in this model has its own id here: SecLine uses 10, SpecialBlockPkg 15 and
     * TelegramFilterItem 18.
     */
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "ScreenBlock";
    public static final Class<ScreenBlock> __ENTITY_CLASS = ScreenBlock.class;
    public static final a_2 __CURSOR_FACTORY = new ScreenBlockCursor.Factory();
    static final ScreenBlockIdGetter __ID_GETTER = new ScreenBlockIdGetter();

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
    public Class<ScreenBlock> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public a_2 getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b_2 getIdGetter() {
        return __ID_GETTER;
    }

    public static final class ScreenBlockIdGetter implements b_2 {
        @Override
        public long getId(Object entity) {
            // This casts, so an object of another type throws ClassCastException.
            return getId((ScreenBlock) entity);
        }

        public long getId(ScreenBlock object) {
            return object.id;
        }
    }

}

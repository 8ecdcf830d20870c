/*
 * Describes the ScreenBlock entity to ObjectBox. It holds one metadata instance, one Property per
 * stored field, and accessors that give the library the table name, entity id, property array,
 * cursor factory and id reader. Queries can use the static Property fields to name columns. The
 * store calls the EntityInfo methods when it works with ScreenBlock boxes.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ScreenBlock_ implements EntityInfo {

    /**
     * This must be declared before the Property fields, because each of them receives it. Static
     * initializers run top to bottom, so declaring it lower would hand them null.
     */
    public static final ScreenBlock_ __INSTANCE = new ScreenBlock_();
    /**
     * The arguments are the owning info, the position in __ALL_PROPERTIES, the property id in the
     * stored model, the Java type and the field name. The trailing true marks id as the primary
     * key.
     */
    public static final Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");
    public static final Property cls = new Property<>(__INSTANCE, 2, 3, String.class, "cls");
    public static final Property x_1 = new Property<>(__INSTANCE, 3, 4, int.class, "x_1");
    public static final Property x_2 = new Property<>(__INSTANCE, 4, 5, int.class, "x_2");
    public static final Property y_1 = new Property<>(__INSTANCE, 5, 6, int.class, "y_1");
    public static final Property y_2 = new Property<>(__INSTANCE, 6, 7, int.class, "y_2");
    public static final Property level = new Property<>(__INSTANCE, 7, 8, int.class, "level");
    public static final Property heb = new Property<>(__INSTANCE, 8, 9, int.class, "heb");
    public static final Property white = new Property<>(__INSTANCE, 9, 10, int.class, "white");
    public static final Property rotation = new Property<>(__INSTANCE, 10, 11, int.class, "rotation");
    /**
     * The order matches each Property's second argument, so getAllProperties()[n] is the property
     * whose ordinal is n.
     */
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
    public static final String __DB_NAME = "ScreenBlock";
    /**
     * Entity id 9 within the store's model. SecLine uses 10, SpecialBlockPkg 15 and
     * TelegramFilterItem 18, so each entity has its own.
     */
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "ScreenBlock";
    public static final Class<ScreenBlock> __ENTITY_CLASS = ScreenBlock.class;
    public static final CursorFactory __CURSOR_FACTORY = new ScreenBlockCursor.Factory();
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
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id field straight from the object. The Object overload casts first, so passing
     * anything other than a ScreenBlock throws ClassCastException.
     */
    public static final class ScreenBlockIdGetter implements IdGetter {
        @Override
        public long getId(Object entity) {
            return getId((ScreenBlock) entity);
        }

        public long getId(ScreenBlock object) {
            return object.id;
        }
    }

}

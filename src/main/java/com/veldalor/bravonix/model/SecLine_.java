/*
 * Describes the SecLine entity to ObjectBox. It holds a singleton info object, one Property per
 * stored field, and the accessors the store calls for the table name, entity id, properties,
 * cursor factory and id reader. SecLineCursor reads the Property ids from here when writing, and
 * queries can use the static fields to name columns. Of SecLine's fields, only onlyForDelayed and
 * secLineDelayedBlocks have no Property.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SecLine_ implements EntityInfo {

    /**
     * This must stay above the Property fields, because each of them takes __INSTANCE during
     * static initialization and a later declaration would hand them null.
     */
    public static final SecLine_ __INSTANCE = new SecLine_();
    /**
     * The arguments are the owning info, the ordinal (its index in __ALL_PROPERTIES), the property
     * id in the stored model, the Java type and the name. The trailing true marks id as the
     * primary key.
     */
    public static final Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");
    public static final Property cls = new Property<>(__INSTANCE, 2, 3, String.class, "cls");
    public static final Property words = new Property<>(__INSTANCE, 3, 4, String.class, "words");
    public static final Property level_kp = new Property<>(__INSTANCE, 4, 5, int.class, "level_kp");
    public static final Property level_magen = new Property<>(__INSTANCE, 5, 6, int.class, "level_magen");
    public static final Property level_type = new Property<>(__INSTANCE, 6, 7, int.class, "level_type");
    public static final Property web = new Property<>(__INSTANCE, 7, 8, int.class, "web");
    public static final Property text = new Property<>(__INSTANCE, 8, 9, int.class, "text");
    public static final Property exact = new Property<>(__INSTANCE, 9, 10, int.class, "exact");
    public static final Property withSpaces = new Property<>(__INSTANCE, 10, 11, int.class, "withSpaces");
    public static final Property needTwice = new Property<>(__INSTANCE, 11, 12, int.class, "needTwice");
    public static final Property shopping = new Property<>(__INSTANCE, 12, 13, int.class, "shopping");
    public static final Property news = new Property<>(__INSTANCE, 13, 14, int.class, "news");
    public static final Property screen = new Property<>(__INSTANCE, 14, 15, int.class, "screen");
    public static final Property toChrome = new Property<>(__INSTANCE, 15, 16, int.class, "toChrome");
    public static final Property Is10MinBlock = new Property<>(__INSTANCE, 16, 17, int.class, "Is10MinBlock");
    /**
     * Ordinal and property id diverge from here: special_block is ordinal 17 but id 19, white is
     * 18 but 21, and id_user is 19 but 18. The id identifies the column in stored data and is what
     * SecLineCursor writes with, so renumbering it to match the ordinal would point writes at a
     * different column.
     */
    public static final Property special_block = new Property<>(__INSTANCE, 17, 19, int.class, "special_block");
    public static final Property white = new Property<>(__INSTANCE, 18, 21, int.class, "white");
    public static final Property id_user = new Property<>(__INSTANCE, 19, 18, String.class, "id_user");
    public static final Property type_event = new Property<>(__INSTANCE, 20, 20, String.class, "type_event");
    public static final Property block_msg = new Property<>(__INSTANCE, 21, 22, String.class, "block_msg");
    public static final Property auto_click = new Property<>(__INSTANCE, 22, 23, String.class, "auto_click");
    /**
     * Ids also skip values: 24 is unused before to_search's 25, and the same holds for 29 and 32
     * further down.
     */
    public static final Property to_search = new Property<>(__INSTANCE, 23, 25, int.class, "to_search");
    public static final Property start_block = new Property<>(__INSTANCE, 24, 26, String.class, "start_block");
    public static final Property stop_block = new Property<>(__INSTANCE, 25, 27, String.class, "stop_block");
    public static final Property enable_block = new Property<>(__INSTANCE, 26, 28, int.class, "enable_block");
    public static final Property endBlock = new Property<>(__INSTANCE, 27, 30, String.class, "endBlock");
    /**
     * This is a Java boolean column; SecLineCursor stores it as 1 or 0.
     */
    public static final Property not_in_permissions = new Property<>(__INSTANCE, 28, 31, boolean.class, "not_in_permissions");
    public static final Property not_in_permissions_int = new Property<>(__INSTANCE, 29, 33, int.class, "not_in_permissions_int");
    /**
     * Listed in ordinal order, so each entry's array index equals its second constructor argument.
     * The cursor writes by property id and does not rely on this order.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            pkg,
            cls,
            words,
            level_kp,
            level_magen,
            level_type,
            web,
            text,
            exact,
            withSpaces,
            needTwice,
            shopping,
            news,
            screen,
            toChrome,
            Is10MinBlock,
            special_block,
            white,
            id_user,
            type_event,
            block_msg,
            auto_click,
            to_search,
            start_block,
            stop_block,
            enable_block,
            endBlock,
            not_in_permissions,
            not_in_permissions_int
    };
    public static final Property __ID_PROPERTY = id;
    public static final String __DB_NAME = "SecLine";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "SecLine";
    public static final Class<SecLine> __ENTITY_CLASS = SecLine.class;
    /**
     * The store uses this factory to obtain a SecLineCursor whenever it works with SecLine inside
     * a transaction.
     */
    public static final CursorFactory __CURSOR_FACTORY = new SecLineCursor.Factory();
    /**
     * Package-private; SecLineCursor keeps its own typed reference to this same object.
     */
    static final SecLineIdGetter __ID_GETTER = new SecLineIdGetter();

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
    public Class<SecLine> getEntityClass() {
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
     * Returns the id field as stored; an unsaved SecLine reads 0 until SecLineCursor.put assigns
     * an id. The Object overload casts, so a non-SecLine argument throws ClassCastException.
     */
    public static final class SecLineIdGetter implements IdGetter {
        @Override
        public long getId(Object entity) {
            return getId((SecLine) entity);
        }

        public long getId(SecLine object) {
            return object.id;
        }
    }

}

package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import x3.a_2;
import x3.b_2;

/**
 * ObjectBox metadata for SecLine. Every field that SecLineCursor.put writes needs a Property here,
 * because the cursor reads its ids from these fields.
 */
public final class SecLine_ implements EntityInfo {

    public static final Property id = new Property();
    public static final Property pkg = new Property(2, "pkg", "pkg");
    public static final Property cls = new Property(3, "cls", "cls");
    public static final Property words = new Property(4, "words", "words");
    public static final Property level_kp = new Property(5, "level_kp", "level_kp");
    public static final Property level_magen = new Property(6, "level_magen", "level_magen");
    public static final Property level_type = new Property(7, "level_type", "level_type");
    public static final Property web = new Property(8, "web", "web");
    public static final Property text = new Property(9, "text", "text");
    public static final Property exact = new Property(10, "exact", "exact");
    public static final Property withSpaces = new Property(11, "withSpaces", "withSpaces");
    public static final Property needTwice = new Property(12, "needTwice", "needTwice");
    public static final Property shopping = new Property(13, "shopping", "shopping");
    public static final Property news = new Property(14, "news", "news");
    public static final Property screen = new Property(15, "screen", "screen");
    public static final Property toChrome = new Property(16, "toChrome", "toChrome");
    public static final Property Is10MinBlock = new Property(17, "Is10MinBlock", "Is10MinBlock");
    /**
     * Ids are neither contiguous nor in declaration order: special_block is 19 while id_user,
     * declared later, is 18. Each id stays tied to its field, and renumbering one changes which
     * stored property the cursor writes.
     */
    public static final Property special_block = new Property(19, "special_block", "special_block");
    public static final Property white = new Property(21, "white", "white");
    public static final Property id_user = new Property(18, "id_user", "id_user");
    public static final Property type_event = new Property(20, "type_event", "type_event");
    public static final Property block_msg = new Property(22, "block_msg", "block_msg");
    public static final Property auto_click = new Property(23, "auto_click", "auto_click");
    public static final Property to_search = new Property(25, "to_search", "to_search");
    public static final Property start_block = new Property(26, "start_block", "start_block");
    public static final Property stop_block = new Property(27, "stop_block", "stop_block");
    public static final Property enable_block = new Property(28, "enable_block", "enable_block");
    public static final Property endBlock = new Property(30, "endBlock", "endBlock");
    public static final Property not_in_permissions = new Property(31, "not_in_permissions", "not_in_permissions");
    public static final Property not_in_permissions_int = new Property(33, "not_in_permissions_int", "not_in_permissions_int");
    /**
     * The order follows the declarations above, not the ids.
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
    /**
     * Both this and the id getter refer to the long id field, which SecLineCursor.put overwrites
     * with the assigned id.
     */
    public static final Property __ID_PROPERTY = id;
    public static final SecLine_ __INSTANCE = new SecLine_();
    public static final String __DB_NAME = "SecLine";
    /**
     * This must differ from the other entities' ids: ScreenBlock 9, SpecialBlockPkg 15 and
     * TelegramFilterItem 18.
     */
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "SecLine";
    public static final Class<SecLine> __ENTITY_CLASS = SecLine.class;
    public static final a_2 __CURSOR_FACTORY = new SecLineCursor.Factory();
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
        // Returns the same string as getDbName.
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
    public a_2 getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b_2 getIdGetter() {
        return __ID_GETTER;
    }

    public static final class SecLineIdGetter implements b_2 {
        @Override
        public long getId(Object entity) {
            // This casts, so a non-SecLine argument throws ClassCastException. A null argument
            // throws NullPointerException in the overload below.
            return getId((SecLine) entity);
        }

        public long getId(SecLine object) {
            return object.id;
        }
    }

}

/*
 * Describes the UserSettings entity to ObjectBox: its names, entity id 11, a typed Property for
 * each of the 32 fields, the cursor factory and the id getter. UserSettingsCursor reads property
 * ids from here to tag every value it writes, and the store reaches the same objects through the
 * EntityInfo getters. Static fields initialize in textual order. __INSTANCE must therefore stay
 * above the Property fields that take it, and __ALL_PROPERTIES must stay below them, or those
 * references would be null.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info for 'UserSettings'.
 */

public final class UserSettings_ implements EntityInfo<UserSettings> {
    public static final String __DB_NAME = "UserSettings";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "UserSettings";

    public static final Class<UserSettings> __ENTITY_CLASS = UserSettings.class;

    /**
     * Hands the store a UserSettingsCursor whenever it needs one for a transaction.
     */
    public static final CursorFactory<UserSettings> __CURSOR_FACTORY = new UserSettingsCursor.Factory();

    /**
     * Package-private so that UserSettingsCursor can reuse this one instance as its ID_GETTER.
     */
    static final UserSettingsIdGetter __ID_GETTER = new UserSettingsIdGetter();

    public static final UserSettings_ __INSTANCE = new UserSettings_();

    /**
     * The key property (property id 1, the id flag set). It is also returned as __ID_PROPERTY.
     */
    public static final Property<UserSettings> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<UserSettings> logo =
            new Property<>(__INSTANCE, 1, 2, int.class, "logo");

    public static final Property<UserSettings> active_chrome =
            new Property<>(__INSTANCE, 2, 3, int.class, "active_chrome");

    /**
     * Ordinals follow field order but ids do not: chrome_search has ordinal 3 yet id 26. No
     * property here uses id 21. UserSettingsCursor tags values with these ids, so they must match
     * the ids used when the data was written.
     */
    public static final Property<UserSettings> chrome_search =
            new Property<>(__INSTANCE, 3, 26, int.class, "chrome_search");

    public static final Property<UserSettings> active =
            new Property<>(__INSTANCE, 4, 4, int.class, "active");

    public static final Property<UserSettings> level =
            new Property<>(__INSTANCE, 5, 5, int.class, "level");

    public static final Property<UserSettings> logs =
            new Property<>(__INSTANCE, 6, 6, int.class, "logs");

    /**
     * The declared type must match the field: browser_type is a String, and the cursor writes it
     * into a string slot.
     */
    public static final Property<UserSettings> browser_type =
            new Property<>(__INSTANCE, 7, 29, String.class, "browser_type");

    public static final Property<UserSettings> disable_launcher =
            new Property<>(__INSTANCE, 8, 7, int.class, "disable_launcher");

    public static final Property<UserSettings> date =
            new Property<>(__INSTANCE, 9, 8, String.class, "date");

    public static final Property<UserSettings> date_chrome =
            new Property<>(__INSTANCE, 10, 27, String.class, "date_chrome");

    public static final Property<UserSettings> name =
            new Property<>(__INSTANCE, 11, 9, String.class, "name");

    public static final Property<UserSettings> phone =
            new Property<>(__INSTANCE, 12, 10, String.class, "phone");

    public static final Property<UserSettings> address =
            new Property<>(__INSTANCE, 13, 11, String.class, "address");

    public static final Property<UserSettings> level_1 =
            new Property<>(__INSTANCE, 14, 12, int.class, "level_1");

    public static final Property<UserSettings> level_2 =
            new Property<>(__INSTANCE, 15, 13, int.class, "level_2");

    public static final Property<UserSettings> level_3 =
            new Property<>(__INSTANCE, 16, 14, int.class, "level_3");

    public static final Property<UserSettings> level_4 =
            new Property<>(__INSTANCE, 17, 15, int.class, "level_4");

    public static final Property<UserSettings> level_5 =
            new Property<>(__INSTANCE, 18, 16, int.class, "level_5");

    public static final Property<UserSettings> level_6 =
            new Property<>(__INSTANCE, 19, 17, int.class, "level_6");

    public static final Property<UserSettings> level_7 =
            new Property<>(__INSTANCE, 20, 18, int.class, "level_7");

    public static final Property<UserSettings> level_8 =
            new Property<>(__INSTANCE, 21, 19, int.class, "level_8");

    public static final Property<UserSettings> level_9 =
            new Property<>(__INSTANCE, 22, 20, int.class, "level_9");

    public static final Property<UserSettings> knoxOn =
            new Property<>(__INSTANCE, 23, 22, int.class, "knoxOn");

    public static final Property<UserSettings> white_app =
            new Property<>(__INSTANCE, 24, 30, int.class, "white_app");

    public static final Property<UserSettings> SafeSearchStart =
            new Property<>(__INSTANCE, 25, 23, String.class,
                    "SafeSearchStart");

    public static final Property<UserSettings> SafeSearchMiddle =
            new Property<>(__INSTANCE, 26, 24, String.class,
                    "SafeSearchMiddle");

    public static final Property<UserSettings> SafeSearchEnd =
            new Property<>(__INSTANCE, 27, 25, String.class,
                    "SafeSearchEnd");

    public static final Property<UserSettings> dealer =
            new Property<>(__INSTANCE, 28, 28, String.class, "dealer");

    /**
     * Declared as Integer.class rather than int.class because the field can be null; the cursor
     * writes it only when set.
     */
    public static final Property<UserSettings> block_ten_minute =
            new Property<>(__INSTANCE, 29, 31, Integer.class,
                    "block_ten_minute");

    /**
     * A boolean property that the cursor stores as 1 or 0 in a long slot.
     */
    public static final Property<UserSettings> vpn_enable =
            new Property<>(__INSTANCE, 30, 32, boolean.class, "vpn_enable");

    public static final Property<UserSettings> vpn_enable_int =
            new Property<>(__INSTANCE, 31, 33, Integer.class,
                    "vpn_enable_int");

    /**
     * Entries are listed in ordinal order, so each entry's position equals its ordinal, from id at
     * 0 to vpn_enable_int at 31.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UserSettings>[] __ALL_PROPERTIES = new Property[]{
            id,
            logo,
            active_chrome,
            chrome_search,
            active,
            level,
            logs,
            browser_type,
            disable_launcher,
            date,
            date_chrome,
            name,
            phone,
            address,
            level_1,
            level_2,
            level_3,
            level_4,
            level_5,
            level_6,
            level_7,
            level_8,
            level_9,
            knoxOn,
            white_app,
            SafeSearchStart,
            SafeSearchMiddle,
            SafeSearchEnd,
            dealer,
            block_ten_minute,
            vpn_enable,
            vpn_enable_int
    };

    /**
     * The key property that getIdProperty returns.
     */
    public static final Property<UserSettings> __ID_PROPERTY = id;

    @Override
    public Property<UserSettings>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UserSettings> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UserSettings> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UserSettings> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserSettings> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the public id field, without reflection.
     */
    public static final class UserSettingsIdGetter implements IdGetter<UserSettings> {
        @Override
        public long getId(UserSettings object) {
            return object.id;
        }
    }

}

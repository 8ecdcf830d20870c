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

    /**
     * Identifies UserSettings in the store's model. Changing it points this class at a different
     * stored entity.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "UserSettings";

    public static final Class<UserSettings> __ENTITY_CLASS = UserSettings.class;

    public static final CursorFactory<UserSettings> __CURSOR_FACTORY = new UserSettingsCursor.Factory();

    static final UserSettingsIdGetter __ID_GETTER = new UserSettingsIdGetter();

    public static final UserSettings_ __INSTANCE = new UserSettings_();

    /**
     * The key property, built without arguments. It is also returned as __ID_PROPERTY.
     */
    public static final Property<UserSettings> id =
            new Property<>();

    public static final Property<UserSettings> logo =
            new Property<>(2, "logo", "logo");

    public static final Property<UserSettings> active_chrome =
            new Property<>(3, "active_chrome", "active_chrome");

    /**
     * Property ids do not follow field order: chrome_search is 26 while its neighbours are 3 and
     * 4. UserSettingsCursor reads these ids into its __ID_ constants when the class loads, so
     * renumbering here changes which stored property each field writes to.
     */
    public static final Property<UserSettings> chrome_search =
            new Property<>(26, "chrome_search", "chrome_search");

    public static final Property<UserSettings> active =
            new Property<>(4, "active", "active");

    public static final Property<UserSettings> level =
            new Property<>(5, "level", "level");

    public static final Property<UserSettings> logs =
            new Property<>(6, "logs", "logs");

    /**
     * browser_type, date_chrome, dealer and white_app carry ids 27 to 30, so the id is what
     * matters, not the position in this list.
     */
    public static final Property<UserSettings> browser_type =
            new Property<>(29, "browser_type", "browser_type");

    public static final Property<UserSettings> disable_launcher =
            new Property<>(7, "disable_launcher", "disable_launcher");

    public static final Property<UserSettings> date =
            new Property<>(8, "date", "date");

    public static final Property<UserSettings> date_chrome =
            new Property<>(27, "date_chrome", "date_chrome");

    public static final Property<UserSettings> name =
            new Property<>(9, "name", "name");

    public static final Property<UserSettings> phone =
            new Property<>(10, "phone", "phone");

    public static final Property<UserSettings> address =
            new Property<>(11, "address", "address");

    public static final Property<UserSettings> level_1 =
            new Property<>(12, "level_1", "level_1");

    public static final Property<UserSettings> level_2 =
            new Property<>(13, "level_2", "level_2");

    public static final Property<UserSettings> level_3 =
            new Property<>(14, "level_3", "level_3");

    public static final Property<UserSettings> level_4 =
            new Property<>(15, "level_4", "level_4");

    public static final Property<UserSettings> level_5 =
            new Property<>(16, "level_5", "level_5");

    public static final Property<UserSettings> level_6 =
            new Property<>(17, "level_6", "level_6");

    public static final Property<UserSettings> level_7 =
            new Property<>(18, "level_7", "level_7");

    public static final Property<UserSettings> level_8 =
            new Property<>(19, "level_8", "level_8");

    public static final Property<UserSettings> level_9 =
            new Property<>(20, "level_9", "level_9");

    /**
     * knoxOn defaults to 1 in UserSettings, so a new object stores 1 unless it is changed.
     */
    public static final Property<UserSettings> knoxOn =
            new Property<>(22, "knoxOn", "knoxOn");

    public static final Property<UserSettings> white_app =
            new Property<>(30, "white_app", "white_app");

    public static final Property<UserSettings> SafeSearchStart =
            new Property<>(23, "SafeSearchStart",
                    "SafeSearchStart");

    public static final Property<UserSettings> SafeSearchMiddle =
            new Property<>(24, "SafeSearchMiddle",
                    "SafeSearchMiddle");

    public static final Property<UserSettings> SafeSearchEnd =
            new Property<>(25, "SafeSearchEnd",
                    "SafeSearchEnd");

    public static final Property<UserSettings> dealer =
            new Property<>(28, "dealer", "dealer");

    public static final Property<UserSettings> block_ten_minute =
            new Property<>(31, "block_ten_minute",
                    "block_ten_minute");

    /**
     * Stored from a boolean as 1 or 0. vpn_enable_int is a separate nullable Integer with its own
     * id.
     */
    public static final Property<UserSettings> vpn_enable =
            new Property<>(32, "vpn_enable", "vpn_enable");

    public static final Property<UserSettings> vpn_enable_int =
            new Property<>(33, "vpn_enable_int",
                    "vpn_enable_int");

    /**
     * Lists every property including id. A field missing here is unknown to this metadata even if
     * the cursor writes it.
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
     * Reads the public id field, which UserSettingsCursor.put overwrites with the id the store
     * returns.
     */
    public static final class UserSettingsIdGetter implements IdGetter<UserSettings> {
        @Override
        public long getId(UserSettings object) {
            return object.id;
        }
    }

}

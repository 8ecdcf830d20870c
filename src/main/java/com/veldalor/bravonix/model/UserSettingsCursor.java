/*
 * Writes UserSettings objects into an ObjectBox store through native collect calls. put streams
 * every field to one native cursor in five calls. The first call carries PUT_FLAG_FIRST, the last
 * carries PUT_FLAG_COMPLETE with the entity id, and the calls between add slots to the same
 * pending record. The id the store returns is written back into entity.id. Property ids come from
 * UserSettings_, and Factory builds a cursor when the store needs one for a transaction.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link UserSettings}.
 */
public final class UserSettingsCursor extends Cursor<UserSettings> {
    /**
     * Key reads go through the single getter shared with UserSettings_.
     */
    private final static UserSettings_.UserSettingsIdGetter ID_GETTER = UserSettings_.__ID_GETTER;


    /**
     * These are model property ids, not ordinals: UserSettings_.chrome_search is built with id 26,
     * so __ID_chrome_search is 26. Each value slot in put is tagged with one of these ids.
     */
    private final static int __ID_browser_type = UserSettings_.browser_type.id;
    private final static int __ID_date = UserSettings_.date.id;
    private final static int __ID_date_chrome = UserSettings_.date_chrome.id;
    private final static int __ID_name = UserSettings_.name.id;
    private final static int __ID_phone = UserSettings_.phone.id;
    private final static int __ID_address = UserSettings_.address.id;
    private final static int __ID_SafeSearchStart = UserSettings_.SafeSearchStart.id;
    private final static int __ID_SafeSearchMiddle = UserSettings_.SafeSearchMiddle.id;
    private final static int __ID_SafeSearchEnd = UserSettings_.SafeSearchEnd.id;
    private final static int __ID_dealer = UserSettings_.dealer.id;
    private final static int __ID_logo = UserSettings_.logo.id;
    private final static int __ID_active_chrome = UserSettings_.active_chrome.id;
    private final static int __ID_chrome_search = UserSettings_.chrome_search.id;
    private final static int __ID_active = UserSettings_.active.id;
    private final static int __ID_level = UserSettings_.level.id;
    private final static int __ID_logs = UserSettings_.logs.id;
    private final static int __ID_disable_launcher = UserSettings_.disable_launcher.id;
    private final static int __ID_level_1 = UserSettings_.level_1.id;
    private final static int __ID_level_2 = UserSettings_.level_2.id;
    private final static int __ID_level_3 = UserSettings_.level_3.id;
    private final static int __ID_level_4 = UserSettings_.level_4.id;
    private final static int __ID_level_5 = UserSettings_.level_5.id;
    private final static int __ID_level_6 = UserSettings_.level_6.id;
    private final static int __ID_level_7 = UserSettings_.level_7.id;
    private final static int __ID_level_8 = UserSettings_.level_8.id;
    private final static int __ID_level_9 = UserSettings_.level_9.id;
    private final static int __ID_knoxOn = UserSettings_.knoxOn.id;
    private final static int __ID_white_app = UserSettings_.white_app.id;
    private final static int __ID_block_ten_minute = UserSettings_.block_ten_minute.id;
    private final static int __ID_vpn_enable = UserSettings_.vpn_enable.id;
    private final static int __ID_vpn_enable_int = UserSettings_.vpn_enable_int.id;

    public UserSettingsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserSettings_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserSettings entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 用于将 {@link UserSettings} 对象写入数据库.
     *
     * @param entity 放置进数据库的 entity
     * @return 该 entity 的 id
     */
    @Override
    public long put(UserSettings entity) {
        String browser_type = entity.browser_type;
        // A slot id of 0 marks the slot as unused, so a null string is left out of the record
        // instead of being written. Every nullable field below follows the same pattern.
        int browserTypeId = browser_type != null ? __ID_browser_type : 0;
        String date = entity.date;
        int dateId = date != null ? __ID_date : 0;
        String date_chrome = entity.date_chrome;
        int dateChromeId = date_chrome != null ? __ID_date_chrome : 0;
        String name = entity.name;
        int nameId = name != null ? __ID_name : 0;

        // collect400000 takes four string slots. It passes key 0 because only the completing call
        // supplies the id.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, browserTypeId, browser_type, dateId, date, dateChromeId, date_chrome, nameId, name);

        String phone = entity.phone;
        int phoneId = phone != null ? __ID_phone : 0;
        String address = entity.address;
        int addressId = address != null ? __ID_address : 0;
        String SafeSearchStart = entity.SafeSearchStart;
        int safeSearchStartId = SafeSearchStart != null ? __ID_SafeSearchStart : 0;
        String SafeSearchMiddle = entity.SafeSearchMiddle;
        int safeSearchMiddleId = SafeSearchMiddle != null ? __ID_SafeSearchMiddle : 0;

        collect400000(this.cursor, 0, 0, phoneId, phone, addressId, address, safeSearchStartId, SafeSearchStart, safeSearchMiddleId, SafeSearchMiddle);

        String SafeSearchEnd = entity.SafeSearchEnd;
        int safeSearchEndId = SafeSearchEnd != null ? __ID_SafeSearchEnd : 0;
        String dealer = entity.dealer;
        int dealerId = dealer != null ? __ID_dealer : 0;

        // The name collect313311 gives its slot counts: three strings, one byte array, three
        // longs, three ints, one float and one double. Here the last two strings take string
        // slots, and the six int fields fill the three long slots (an int widens to long) and the
        // three int slots. Every unused slot gets id 0.
        collect313311(this.cursor, 0, 0, safeSearchEndId, SafeSearchEnd, dealerId, dealer, 0, null, 0, null, __ID_logo, entity.logo, __ID_active_chrome, entity.active_chrome, __ID_chrome_search, entity.chrome_search, __ID_active, entity.active, __ID_level, entity.level, __ID_logs, entity.logs, 0, 0, 0, 0);
        // Same shape with no strings; six more int fields fill the long and int slots.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_disable_launcher, entity.disable_launcher, __ID_level_1, entity.level_1, __ID_level_2, entity.level_2, __ID_level_3, entity.level_3, __ID_level_4, entity.level_4, __ID_level_5, entity.level_5, 0, 0, 0, 0);
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_level_6, entity.level_6, __ID_level_7, entity.level_7, __ID_level_8, entity.level_8, __ID_level_9, entity.level_9, __ID_knoxOn, entity.knoxOn, __ID_white_app, entity.white_app, 0, 0, 0, 0);
        Integer block_ten_minute = entity.block_ten_minute;
        int blockTenMinuteId = block_ten_minute != null ? __ID_block_ten_minute : 0;
        Integer vpn_enable_int = entity.vpn_enable_int;
        int vpnEnableIntId = vpn_enable_int != null ? __ID_vpn_enable_int : 0;
        // collect004000 takes four long slots and ends the record. A null Integer passes value 0
        // because unboxing null would throw, and its slot id of 0 keeps it out of the record.
        // vpn_enable is written as 1 or 0. The returned id is assigned back, so a new object
        // leaves put holding its stored id.
        entity.id = Cursor.collect004000(this.cursor, entity.id, PUT_FLAG_COMPLETE, blockTenMinuteId, blockTenMinuteId != 0 ? block_ten_minute : 0, vpnEnableIntId, vpnEnableIntId != 0 ? vpn_enable_int : 0, __ID_vpn_enable, entity.vpn_enable ? 1 : 0, 0, 0);
        return entity.id;
    }


    /**
     * 为 {@link UserSettings} 创建 Cursor 的工厂类, 用于 {@link UserSettings_#__CURSOR_FACTORY}.
     */
    public static final class Factory implements CursorFactory<UserSettings> {
        @Override
        public Cursor<UserSettings> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Wraps the native cursor handle that the store passes for the current transaction.
            return new UserSettingsCursor(tx, cursor, boxStore);
        }
    }
}

/*
 * Writes SecLine objects into ObjectBox. The store builds a cursor per transaction through
 * Factory. put splits the entity's 29 non-id fields across six native collect calls, each with a
 * fixed mix of string and numeric slots. Only the last call carries the object's id and the
 * completion flag, and its result is copied back into the entity. Property ids come from SecLine_,
 * so column numbering is defined in one place.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity class {@link SecLine}.
 */
public final class SecLineCursor extends Cursor<SecLine> {
    public static final class Factory implements CursorFactory<SecLine> {
        @Override
        public Cursor<SecLine> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SecLineCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared with SecLine_, so getId reads the same field that the metadata names as the id.
     */
    private static final SecLine_.SecLineIdGetter ID_GETTER = SecLine_.__ID_GETTER;

    /**
     * These cache property ids, not ordinals. For example, special_block, white and id_user have
     * ids 19, 21 and 18, while their ordinals are 17, 18 and 19.
     */
    private final static int __ID_pkg = SecLine_.pkg.id;
    private final static int __ID_cls = SecLine_.cls.id;
    private final static int __ID_words = SecLine_.words.id;
    private final static int __ID_level_kp = SecLine_.level_kp.id;
    private final static int __ID_level_magen = SecLine_.level_magen.id;
    private final static int __ID_level_type = SecLine_.level_type.id;
    private final static int __ID_web = SecLine_.web.id;
    private final static int __ID_text = SecLine_.text.id;
    private final static int __ID_exact = SecLine_.exact.id;
    private final static int __ID_withSpaces = SecLine_.withSpaces.id;
    private final static int __ID_needTwice = SecLine_.needTwice.id;
    private final static int __ID_shopping = SecLine_.shopping.id;
    private final static int __ID_news = SecLine_.news.id;
    private final static int __ID_screen = SecLine_.screen.id;
    private final static int __ID_toChrome = SecLine_.toChrome.id;
    private final static int __ID_Is10MinBlock = SecLine_.Is10MinBlock.id;
    private final static int __ID_special_block = SecLine_.special_block.id;
    private final static int __ID_white = SecLine_.white.id;
    private final static int __ID_id_user = SecLine_.id_user.id;
    private final static int __ID_type_event = SecLine_.type_event.id;
    private final static int __ID_block_msg = SecLine_.block_msg.id;
    private final static int __ID_auto_click = SecLine_.auto_click.id;
    private final static int __ID_to_search = SecLine_.to_search.id;
    private final static int __ID_start_block = SecLine_.start_block.id;
    private final static int __ID_stop_block = SecLine_.stop_block.id;
    private final static int __ID_enable_block = SecLine_.enable_block.id;
    private final static int __ID_endBlock = SecLine_.endBlock.id;
    private final static int __ID_not_in_permissions = SecLine_.not_in_permissions.id;
    private final static int __ID_not_in_permissions_int = SecLine_.not_in_permissions_int.id;

    public SecLineCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        // Passing SecLine_.__INSTANCE ties this cursor to SecLine's property table.
        super(tx, cursor, SecLine_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(SecLine entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and fills its ID.
     */
    @Override
    public long put(SecLine entity) {
        // A null string is sent with property id 0. Id 0 marks the slot as unused, so the property
        // is left out of the row instead of being written.
        String pkg = entity.pkg;
        int __id_pkg = pkg != null ? __ID_pkg : 0;
        String cls = entity.cls;
        int __id_cls = cls != null ? __ID_cls : 0;
        String words = entity.words;
        int __id_words = words != null ? __ID_words : 0;
        String id_user = entity.id_user;
        int __id_id_user = id_user != null ? __ID_id_user : 0;
        
        // Flag 1 marks the first chunk of a multi-call put. The key is 0 here because the real id
        // is passed only with the final chunk.
        collect400000(cursor, 0, 1,
                __id_pkg, pkg, __id_cls, cls, __id_words, words, __id_id_user, id_user);
        String type_event = entity.type_event;
        int __id_type_event = type_event != null ? __ID_type_event : 0;
        String block_msg = entity.block_msg;
        int __id_block_msg = block_msg != null ? __ID_block_msg : 0;
        String auto_click = entity.auto_click;
        int __id_auto_click = auto_click != null ? __ID_auto_click : 0;
        String start_block = entity.start_block;
        int __id_start_block = start_block != null ? __ID_start_block : 0;
        
        // Middle chunks pass flags 0, meaning neither first nor complete.
        collect400000(cursor, 0, 0,
                __id_type_event, type_event, __id_block_msg, block_msg, __id_auto_click, auto_click, __id_start_block, start_block);
        String stop_block = entity.stop_block;
        int __id_stop_block = stop_block != null ? __ID_stop_block : 0;
        String endBlock = entity.endBlock;
        int __id_endBlock = endBlock != null ? __ID_endBlock : 0;
        
        // The slot layout is three strings, one byte array, three longs, three ints, one float and
        // one double. level_kp, level_magen and level_type go through the long slots, web, text
        // and exact through the int slots, and the third string, byte-array, float and double
        // slots get id 0.
        collect313311(cursor, 0, 0,
                __id_stop_block, stop_block, __id_endBlock, endBlock,
                0, null, 0, null,
                __ID_level_kp, entity.level_kp, __ID_level_magen, entity.level_magen, __ID_level_type, entity.level_type, __ID_web, entity.web, __ID_text, entity.text, __ID_exact, entity.exact,
                0, 0.0F, 0, 0.0);
        // Only numeric slots are filled here; all four reference slots are unused.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_withSpaces, entity.withSpaces, __ID_needTwice, entity.needTwice, __ID_shopping, entity.shopping, __ID_news, entity.news, __ID_screen, entity.screen, __ID_toChrome, entity.toChrome,
                0, 0.0F, 0, 0.0);
        // collect004000 takes four int slots only, and all four are used here.
        collect004000(cursor, 0, 0,
                __ID_Is10MinBlock, entity.Is10MinBlock, __ID_special_block, entity.special_block, __ID_white, entity.white, __ID_to_search, entity.to_search);
        // Flag 2 marks the put as complete, and entity.id is the key: 0 asks the store for a new
        // id, while a nonzero value overwrites that row. The boolean becomes 1 or 0, and the
        // fourth int slot is unused.
        long __assignedId = collect004000(cursor, entity.id, 2,
                __ID_enable_block, entity.enable_block, __ID_not_in_permissions_int, entity.not_in_permissions_int, __ID_not_in_permissions, entity.not_in_permissions ? 1 : 0, 0, 0);
        // Writing the id back means a later put of the same object updates its row instead of
        // inserting a new one.
        entity.id = __assignedId;
        return __assignedId;
    }

}

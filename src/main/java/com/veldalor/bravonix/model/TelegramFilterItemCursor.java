/*
 * Writes TelegramFilterItem rows, each holding one chat id string, into ObjectBox. Factory builds
 * the cursor for a transaction. put sends chatIdStr in one collect call and writes the returned id
 * back to the object.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity class {@link TelegramFilterItem}.
 */
public final class TelegramFilterItemCursor extends Cursor<TelegramFilterItem> {
    public static final class Factory implements CursorFactory<TelegramFilterItem> {
        @Override
        public Cursor<TelegramFilterItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TelegramFilterItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final TelegramFilterItem_.TelegramFilterItemIdGetter ID_GETTER = TelegramFilterItem_.__ID_GETTER;

    /**
     * Resolves to property id 4 in TelegramFilterItem_, not 2. The cursor must write with this id,
     * not with the ordinal.
     */
    private final static int __ID_chatIdStr = TelegramFilterItem_.chatIdStr.id;


    public TelegramFilterItemCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, TelegramFilterItem_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(TelegramFilterItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and fills its ID.
     */
    @Override
    public long put(TelegramFilterItem entity) {
        String chatIdStr = entity.chatIdStr;
        int __id_chatIdStr = chatIdStr != null ? __ID_chatIdStr : 0;

        // Flags 3 mark this single call as both first and complete. A null chatIdStr is sent with
        // id 0, so no value is written for it. An entity.id of 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id_chatIdStr, chatIdStr, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Copying the id back makes a second put of the same object update its row instead of
        // adding another.
        entity.id = __assignedId;
        return __assignedId;
    }

}

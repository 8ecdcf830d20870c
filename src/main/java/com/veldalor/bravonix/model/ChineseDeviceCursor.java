/*
 * Writes ChineseDevice objects into an ObjectBox store through a transaction-bound cursor that the
 * Factory creates. put sends the single name string, keyed by its property id from ChineseDevice_,
 * to the native collect call. It then copies the returned id onto the entity.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "ChineseDevice". Do not touch.
 */
@SuppressWarnings("unused")
public final class ChineseDeviceCursor extends Cursor<ChineseDevice> {
    /**
     * Shared with ChineseDevice_, so loading this class also initializes that metadata class.
     */
    private final static ChineseDevice_.ChineseDeviceIdGetter ID_GETTER = ChineseDevice_.__ID_GETTER;

    /**
     * Property id 2, taken from the metadata once.
     */
    private final static int __ID_name = ChineseDevice_.name.id;

    public ChineseDeviceCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ChineseDevice_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(ChineseDevice entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(ChineseDevice entity) {
        String name = entity.name;
        // A null name gets key 0, so that slot is skipped and the stored object has no name.
        int __id2 = name != null ? __ID_name : 0;

        // Only the first string slot can carry data. Every other slot has key 0, and an entity id
        // of 0 asks the store for a new id.
        long __assignedId = collect313311(cursor, entity.id, 3, __id2, name, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update its row.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<ChineseDevice> {
        @Override
        public Cursor<ChineseDevice> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ChineseDeviceCursor(tx, cursor, boxStoreForEntities);
        }
    }
}

/*
 * Writes GeneralSettings objects to ObjectBox in one collect call that carries the three int
 * settings. The call returns the stored id, which put copies back into the object.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor implementation for "GeneralSettings".
 */
public final class GeneralSettingsCursor extends Cursor<GeneralSettings> {

    private final static GeneralSettings_.GeneralSettingsIdGetter ID_GETTER = GeneralSettings_.__ID_GETTER;

    private final static int __ID_ActionsToAllowOnGP = GeneralSettings_.ActionsToAllowOnGP.id;
    private final static int __ID_ChromeBackDelay = GeneralSettings_.ChromeBackDelay.id;
    private final static int __ID_ChromeWhiteCloseDelay = GeneralSettings_.ChromeWhiteCloseDelay.id;

    public GeneralSettingsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GeneralSettings_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GeneralSettings entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GeneralSettings entity) {
        // Flags 3 open and close the put in one call. The three ints fill three of the four long
        // slots, widened from int, and the last slot is unused. An id of 0 makes the store assign
        // a new one.
        long __assignedId = collect004000(cursor, entity.id, 3,
                __ID_ActionsToAllowOnGP, entity.ActionsToAllowOnGP, __ID_ChromeBackDelay, entity.ChromeBackDelay,
                __ID_ChromeWhiteCloseDelay, entity.ChromeWhiteCloseDelay, 0, 0L);
        // This lets later puts of the same object update this record.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<GeneralSettings> {
        @Override
        public Cursor<GeneralSettings> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GeneralSettingsCursor(tx, cursor, boxStore);
        }
    }
}

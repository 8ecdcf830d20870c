/*
 * Writes ChineseGuide objects into an ObjectBox store through a transaction-bound cursor made by
 * the Factory. put keys the pkg, classes and message strings and the int seder by their property
 * ids from ChineseGuide_. It passes them to the native collect call and copies the assigned id
 * onto the entity.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "ChineseGuide". Do not touch.
 */
@SuppressWarnings("unused")
public final class ChineseGuideCursor extends Cursor<ChineseGuide> {
    private final static ChineseGuide_.ChineseGuideIdGetter ID_GETTER = ChineseGuide_.__ID_GETTER;

    /**
     * Property ids 2, 3, 4 and 5 for pkg, classes, message and seder.
     */
    private final static int __ID_pkg = ChineseGuide_.pkg.id;
    private final static int __ID_classes = ChineseGuide_.classes.id;
    private final static int __ID_message = ChineseGuide_.message.id;
    private final static int __ID_seder = ChineseGuide_.seder.id;

    public ChineseGuideCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ChineseGuide_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(ChineseGuide entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(ChineseGuide entity) {
        String pkg = entity.pkg;
        // Each null string gets key 0 and is not written. For example, with message null, only
        // pkg, classes and seder are stored.
        int __id2 = pkg != null ? __ID_pkg : 0;
        String classes = entity.classes;
        int __id3 = classes != null ? __ID_classes : 0;
        String message = entity.message;
        int __id4 = message != null ? __ID_message : 0;

        // The three strings fill all three string slots. seder is an int widened into the first
        // long slot under id 5 and is always written, even when it is 0.
        long __assignedId = collect313311(cursor, entity.id, 3, __id2, pkg, __id3, classes, __id4, message, 0, null,
                __ID_seder, entity.seder, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // With the id on the entity, a later put of the same object targets the same row.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<ChineseGuide> {
        @Override
        public Cursor<ChineseGuide> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ChineseGuideCursor(tx, cursor, boxStoreForEntities);
        }
    }
}

/*
 * Writes AppFolder objects into an ObjectBox store through a transaction-bound cursor that the
 * Factory creates. put sends the name and number to the native collect call, copies the assigned
 * id onto the entity and attaches the store to it. Only then does it write any pending changes to
 * the g2Apps relation.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "AppFolder". Do not touch.
 */
@SuppressWarnings("unused")
public final class AppFolderCursor extends Cursor<AppFolder> {
    private final static AppFolder_.AppFolderIdGetter ID_GETTER = AppFolder_.__ID_GETTER;

    /**
     * Property ids from AppFolder_: 2 for number and 3 for name.
     */
    private final static int __ID_number = AppFolder_.number.id;
    private final static int __ID_name = AppFolder_.name.id;

    public AppFolderCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, AppFolder_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(AppFolder entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(AppFolder entity) {
        String name = entity.name;
        // A null name gets key 0, so that slot is skipped and no name is written.
        int __id2 = name != null ? __ID_name : 0;

        // name takes the first string slot. number is an int, widened into the first long slot
        // under id 2, and is written every time, even when it is 0.
        long __assignedId = collect313311(cursor, entity.id, 3, __id2, name, 0, null, 0, null, 0, null,
                __ID_number, entity.number, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        // Runs after the id is set, so the entity carries both its stored id and the store when
        // the relation step below runs.
        attachEntity(entity);
        // Must follow the id assignment above: a new folder has no id until collect returns, and
        // its relation links need that id.
        checkApplyToManyToDb(entity.g2Apps, G2App.class);
        return __assignedId;
    }

    private void attachEntity(AppFolder entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public static final class Factory implements CursorFactory<AppFolder> {
        @Override
        public Cursor<AppFolder> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new AppFolderCursor(tx, cursor, boxStoreForEntities);
        }
    }
}

/*
 * Writes AppClass objects into an ObjectBox store through a native cursor that belongs to one
 * transaction. The Factory creates the cursor. put keys the entity's two string fields by their
 * property ids from AppClass_, passes them to the native collect call and copies the returned id
 * back onto the entity.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "AppClass". Do not touch.
 */
@SuppressWarnings("unused")
public final class AppClassCursor extends Cursor<AppClass> {
    /**
     * Shared with AppClass_, so ids read here match what the metadata reports; loading this class
     * also initializes AppClass_.
     */
    private final static AppClass_.AppClassIdGetter ID_GETTER = AppClass_.__ID_GETTER;

    /**
     * Property ids looked up once from the metadata: 2 for pkg and 3 for appClass. put uses them
     * as slot keys.
     */
    private final static int __ID_pkg = AppClass_.pkg.id;
    private final static int __ID_appClass = AppClass_.appClass.id;

    public AppClassCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, AppClass_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(AppClass entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(AppClass entity) {
        String pkg = entity.pkg;
        // A null string gets key 0, so the native call skips that slot and stores no pkg; a
        // non-null pkg is sent under id 2.
        int __id2 = pkg != null ? __ID_pkg : 0;
        String appClass = entity.appClass;
        int __id3 = appClass != null ? __ID_appClass : 0;

        // Fills two of the three string slots; the last string slot, the byte-array slot and every
        // number slot get key 0, so nothing else is written. An entity id of 0 asks the store for
        // a new id.
        long __assignedId = collect313311(cursor, entity.id, 3, __id2, pkg, __id3, appClass, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // With the id written back, a later put of the same object targets the same stored row.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<AppClass> {
        @Override
        public Cursor<AppClass> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new AppClassCursor(tx, cursor, boxStoreForEntities);
        }
    }
}

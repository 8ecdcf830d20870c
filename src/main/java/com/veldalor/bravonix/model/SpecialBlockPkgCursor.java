/*
 * Writes SpecialBlockPkg objects, whose only stored field besides the id is the pkg string. The
 * store builds the cursor per transaction through Factory. put sends the whole row in a single
 * collect call and then stores the assigned id on the entity.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity class {@link SpecialBlockPkg}.
 */
public final class SpecialBlockPkgCursor extends Cursor<SpecialBlockPkg> {
    public static final class Factory implements CursorFactory<SpecialBlockPkg> {
        @Override
        public Cursor<SpecialBlockPkg> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpecialBlockPkgCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SpecialBlockPkg_.SpecialBlockPkgIdGetter ID_GETTER = SpecialBlockPkg_.__ID_GETTER;

    /**
     * Read from SpecialBlockPkg_, where pkg has property id 2.
     */
    private final static int __ID_pkg = SpecialBlockPkg_.pkg.id;


    public SpecialBlockPkgCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, SpecialBlockPkg_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(SpecialBlockPkg entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and fills its ID.
     */
    @Override
    public long put(SpecialBlockPkg entity) {
        String pkg = entity.pkg;
        int __id_pkg = pkg != null ? __ID_pkg : 0;

        // Flags 3 combine first and complete, so this one call performs the whole put. The first
        // string slot carries pkg, or id 0 when pkg is null, and every other slot is unused. With
        // entity.id as the key, 0 means insert with a new id.
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id_pkg, pkg, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Keeping the new id on the object makes a repeat put update the same row.
        entity.id = __assignedId;
        return __assignedId;
    }

}

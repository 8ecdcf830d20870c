/*
 * Writes KSPackage objects to ObjectBox: put passes name, level and toChrome to a single collect
 * call and stores the returned id back in the object.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor implementation for "KSPackage".
 */
public final class KSPackageCursor extends Cursor<KSPackage> {

    private final static KSPackage_.KSPackageIdGetter ID_GETTER = KSPackage_.__ID_GETTER;

    private final static int __ID_name = KSPackage_.name.id;
    private final static int __ID_level = KSPackage_.level.id;
    private final static int __ID_toChrome = KSPackage_.toChrome.id;

    public KSPackageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KSPackage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KSPackage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(KSPackage entity) {
        String name = entity.name;
        // A null name passes property id 0, so the string slot is skipped.
        int __id1 = name != null ? __ID_name : 0;

        // Flags 3 start and finish the put in one call. The int fields level and toChrome go into
        // long slots, widened from int, and unused slots are 0. An id of 0 requests a new id.
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id1, name, 0, null, 0, null, 0, null,
                __ID_level, entity.level, __ID_toChrome, entity.toChrome, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<KSPackage> {
        @Override
        public Cursor<KSPackage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KSPackageCursor(tx, cursor, boxStore);
        }
    }
}

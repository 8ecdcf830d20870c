/*
 * Writes ScreenBlock objects into an ObjectBox store. put sends the two string fields and the
 * eight int fields through two native collect calls on one cursor, the second of which returns the
 * stored id. The nested Factory lets the store create this cursor for a transaction.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for [ScreenBlock].
 */
public final class ScreenBlockCursor extends Cursor<ScreenBlock> {
    /**
     * Kept in a static field so that getId does not look up the id getter on each call.
     */
    private static final ScreenBlock_.ScreenBlockIdGetter ID_GETTER = ScreenBlock_.__ID_GETTER;

    /**
     * Property ids are read once from ScreenBlock_ and reused by every put.
     */
    private static final int __ID_pkg = ScreenBlock_.pkg.id;
    private static final int __ID_cls = ScreenBlock_.cls.id;
    private static final int __ID_x_1 = ScreenBlock_.x_1.id;
    private static final int __ID_x_2 = ScreenBlock_.x_2.id;
    private static final int __ID_y_1 = ScreenBlock_.y_1.id;
    private static final int __ID_y_2 = ScreenBlock_.y_2.id;
    private static final int __ID_level = ScreenBlock_.level.id;
    private static final int __ID_heb = ScreenBlock_.heb.id;
    private static final int __ID_white = ScreenBlock_.white.id;
    private static final int __ID_rotation = ScreenBlock_.rotation.id;

    public ScreenBlockCursor(Transaction tx, long cursor, BoxStore box) {
        super(tx, cursor, ScreenBlock_.__INSTANCE, box);
    }

    @Override
    public long getId(ScreenBlock entity) {
        // Reads the entity's id through ScreenBlock_'s getter.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ScreenBlock entity) {
        String pkg = entity.pkg;
        // A null string gets property id 0, which marks that slot as unused, so the value is not
        // written. The padding slots below are passed with 0 in the same way.
        int __id2 = pkg != null ? __ID_pkg : 0;
        String cls = entity.cls;
        int __id3 = cls != null ? __ID_cls : 0;

        // First put call (flag 1), completed by the second (flag 2)
        collect313311(this.cursor, 0, 1,
                __id2, pkg, __id3, cls,
                0, null, 0, null,
                __ID_x_1, entity.x_1, __ID_x_2, entity.x_2,
                __ID_y_1, entity.y_1, __ID_y_2, entity.y_2,
                __ID_level, entity.level, __ID_heb, entity.heb,
                0, 0.0F, 0, 0.0);

        // This second call passes the entity's current id and returns the id the store used. For
        // an entity whose id is 0, that is a newly assigned id.
        long id = collect004000(this.cursor, entity.id, 2,
                __ID_white, entity.white, __ID_rotation, entity.rotation, 0, 0L, 0, 0L);
        // Writing the id back means a later put of the same object updates that record.
        entity.id = id;

        return id;
    }

    /**
     * Instance of the {@link CursorFactory}, which creates a {@link Cursor} for [ScreenBlock].
     */
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<ScreenBlock> createCursor(Transaction tx, long cursor, BoxStore box) {
            // Wraps the native cursor handle for the given transaction and store.
            return new ScreenBlockCursor(tx, cursor, box);
        }
    }

}

/*
 * Writes MdmLine objects into an ObjectBox store through a native cursor handle. put reads the two
 * string fields, passes them with their property ids in a single collect call, and stores the
 * returned id back on the entity. Factory builds a cursor for a given transaction, bound to
 * MdmLine_'s metadata instance.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class MdmLineCursor extends Cursor<MdmLine> {
    private static final MdmLine_.MdmLineIdGetter ID_GETTER = MdmLine_.__ID_GETTER;

    /**
     * Property ids are read once from the metadata class (2 for command, 3 for command_param) so
     * put can pass them directly.
     */
    private final static int __ID_command = MdmLine_.command.id;
    private final static int __ID_command_param = MdmLine_.command_param.id;

    @Override
    public long getId(MdmLine entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MdmLine entity) {
        // a null property is passed with id 0 so it is not written
        String command = entity.command;
        int __id2 = command != null ? __ID_command : 0;
        String command_param = entity.command_param;
        int __id3 = command_param != null ? __ID_command_param : 0;
        long __assignedId2 = collect313311(this.cursor, entity.id, 3, __id2, command, __id3, command_param,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Copying the returned id back lets a later put of the same object reuse that id.
        entity.id = __assignedId2;
        return __assignedId2;
    }

    public final static class Factory implements CursorFactory<MdmLine> {
        @Override
        public Cursor<MdmLine> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MdmLineCursor(tx, cursor, boxStore);
        }
    }
    public MdmLineCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MdmLine_.__INSTANCE, boxStore);
    }
}

/*
 * Writes ExecutedMdmCommand objects into an ObjectBox store. put hands the non-id fields to one
 * native collect call and copies the id that the store returns back into the object. The property
 * ids are read once from ExecutedMdmCommand_ and cached in static fields.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor implementation for "ExecutedMdmCommand".
 */
public final class ExecutedMdmCommandCursor extends Cursor<ExecutedMdmCommand> {

    private final static ExecutedMdmCommand_.ExecutedMdmCommandIdGetter ID_GETTER = ExecutedMdmCommand_.__ID_GETTER;

    private final static int __ID_command = ExecutedMdmCommand_.command.id;
    private final static int __ID_command_param = ExecutedMdmCommand_.command_param.id;
    private final static int __ID_executedAt = ExecutedMdmCommand_.executedAt.id;

    public ExecutedMdmCommandCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExecutedMdmCommand_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ExecutedMdmCommand entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ExecutedMdmCommand entity) {
        String command = entity.command;
        // A null string gets property id 0, which makes collect skip that slot, so the field is
        // left absent instead of being stored as an empty string.
        int __id1 = command != null ? __ID_command : 0;
        String command_param = entity.command_param;
        int __id2 = command_param != null ? __ID_command_param : 0;

        // Flags 3 both start and complete the put in one call. executedAt fills the first long
        // slot and every other slot is 0, with 0L or null. An entity.id of 0 asks the store for a
        // new id.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, command, __id2, command_param, 0, null, 0, null,
                __ID_executedAt, entity.executedAt, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<ExecutedMdmCommand> {
        @Override
        public Cursor<ExecutedMdmCommand> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExecutedMdmCommandCursor(tx, cursor, boxStore);
        }
    }
}

/*
 * Writes BlockName objects into an ObjectBox store through a transaction-bound cursor created by
 * the Factory. put sends the name string together with the two int fields Is10MinBlock and exact,
 * keyed by the property ids from BlockName_. It then copies the id the native call returns onto
 * the entity.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "BlockName". Do not touch.
 */
@SuppressWarnings("unused")
public final class BlockNameCursor extends Cursor<BlockName> {
    private final static BlockName_.BlockNameIdGetter ID_GETTER = BlockName_.__ID_GETTER;

    /**
     * Property ids 2, 3 and 4 for name, Is10MinBlock and exact.
     */
    private final static int __ID_name = BlockName_.name.id;
    private final static int __ID_Is10MinBlock = BlockName_.Is10MinBlock.id;
    private final static int __ID_exact = BlockName_.exact.id;

    public BlockNameCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, BlockName_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(BlockName entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(BlockName entity) {
        String name = entity.name;
        // A null name gets key 0, so no name is written for it.
        int __id2 = name != null ? __ID_name : 0;

        // name uses the first string slot; the two ints are widened into the first two long slots
        // under ids 3 and 4 and are always written. Example: name null, Is10MinBlock 1, exact 0
        // stores only ids 3 and 4 with values 1 and 0.
        long __assignedId = collect313311(cursor, entity.id, 3, __id2, name, 0, null, 0, null, 0, null,
                __ID_Is10MinBlock, entity.Is10MinBlock, __ID_exact, entity.exact, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // With the id on the entity, the next put of it updates that row.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<BlockName> {
        @Override
        public Cursor<BlockName> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new BlockNameCursor(tx, cursor, boxStoreForEntities);
        }
    }
}

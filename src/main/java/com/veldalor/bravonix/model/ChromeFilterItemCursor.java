/*
 * Writes ChromeFilterItem objects into an ObjectBox store through a transaction-bound cursor
 * created by the Factory. put sends the single url string, keyed by its property id from
 * ChromeFilterItem_, to the native collect call. It then puts the returned id on the entity.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "ChromeFilterItem". Do not touch.
 */
@SuppressWarnings("unused")
public final class ChromeFilterItemCursor extends Cursor<ChromeFilterItem> {
    /**
     * Shared with ChromeFilterItem_, so loading this class also initializes that metadata class.
     */
    private final static ChromeFilterItem_.ChromeFilterItemIdGetter ID_GETTER = ChromeFilterItem_.__ID_GETTER;

    /**
     * The url property id, read once from the metadata.
     */
    private final static int __ID_url = ChromeFilterItem_.url.id;

    public ChromeFilterItemCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ChromeFilterItem_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(ChromeFilterItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(ChromeFilterItem entity) {
        String url = entity.url;
        // A null url gets key 0, so that slot is skipped and no url is stored.
        int __id2 = url != null ? __ID_url : 0;

        // Only the first string slot carries data; all other slots have key 0. An entity id of 0
        // asks the store for a new id.
        long __assignedId = collect313311(cursor, entity.id, 3, __id2, url, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update its row.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<ChromeFilterItem> {
        @Override
        public Cursor<ChromeFilterItem> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ChromeFilterItemCursor(tx, cursor, boxStoreForEntities);
        }
    }
}

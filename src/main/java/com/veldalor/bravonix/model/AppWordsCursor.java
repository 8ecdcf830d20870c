/*
 * Writes AppWords objects into an ObjectBox store through a transaction-bound cursor from the
 * Factory. put takes the three string fields pkg, words and wordClass and keys each by its
 * property id from AppWords_. It passes them to the native collect call and stores the returned id
 * on the entity.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "AppWords". Do not touch.
 */
@SuppressWarnings("unused")
public final class AppWordsCursor extends Cursor<AppWords> {
    private final static AppWords_.AppWordsIdGetter ID_GETTER = AppWords_.__ID_GETTER;

    /**
     * Property ids 2, 3 and 4, in the same order as the string slots used in put.
     */
    private final static int __ID_pkg = AppWords_.pkg.id;
    private final static int __ID_words = AppWords_.words.id;
    private final static int __ID_wordClass = AppWords_.wordClass.id;

    public AppWordsCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, AppWords_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(AppWords entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(AppWords entity) {
        String pkg = entity.pkg;
        // Each null string below gets key 0 and is left out. For example, with words null and pkg
        // and wordClass set, only ids 2 and 4 are written.
        int __id2 = pkg != null ? __ID_pkg : 0;
        String words = entity.words;
        int __id3 = words != null ? __ID_words : 0;
        String wordClass = entity.wordClass;
        int __id4 = wordClass != null ? __ID_wordClass : 0;

        // All three string slots of the call are filled. The byte-array slot and every number slot
        // are passed with key 0, and an entity id of 0 asks the store for a new id.
        long __assignedId = collect313311(cursor, entity.id, 3, __id2, pkg, __id3, words, __id4, wordClass, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // With the id written back, a later put of the same object targets the same row instead of
        // adding another.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<AppWords> {
        @Override
        public Cursor<AppWords> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new AppWordsCursor(tx, cursor, boxStoreForEntities);
        }
    }
}

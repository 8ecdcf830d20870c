/*
 * Writes WebWordsClass objects into an ObjectBox store. The factory builds a cursor for a
 * transaction. put passes the entity's id and its two string fields to one native collect call,
 * then stores the id it gets back on the entity.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "WebWordsClass".
 */
public final class WebWordsClassCursor extends Cursor<WebWordsClass> {
    private static final WebWordsClass_.WebWordsClassIdGetter ID_GETTER = WebWordsClass_.__ID_GETTER;


    private final static int __ID_pkg = WebWordsClass_.pkg.id;
    private final static int __ID_appClass = WebWordsClass_.appClass.id;

    public WebWordsClassCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WebWordsClass_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WebWordsClass entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WebWordsClass entity) {
        String pkg = entity.pkg;
        // A property id of 0 leaves the value out, so a null pkg is skipped rather than written as
        // null. appClass is handled the same way.
        int __id1 = pkg != null ? __ID_pkg : 0;
        String appClass = entity.appClass;
        int __id2 = appClass != null ? __ID_appClass : 0;

        // Flag 3 makes this single call both start and complete the put. An entity id of 0 is
        // given a new id, which is written back so later puts update the same object.
        long __assignedId=collect313311(cursor, entity.id, 3,__id1, pkg, __id2, appClass, 0, null, 0, null,0, 0, 0,0, 0, 0, 0,0, 0, 0, 0, 0, 0, 0f,0,0 );
        entity.id = __assignedId;
        return __assignedId;
    }


    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<WebWordsClass> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WebWordsClassCursor(tx, cursor, boxStore);
        }
    }
}

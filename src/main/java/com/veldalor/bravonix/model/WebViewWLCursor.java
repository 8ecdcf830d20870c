/*
 * Writes WebViewWL objects to ObjectBox. put sends the pkg string in one call marked both first
 * and complete, and the returned id replaces entity.id.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link WebViewWL}.
 */
public final class WebViewWLCursor extends Cursor<WebViewWL> {
    /**
     * Key reads go through the getter kept in WebViewWL_.
     */
    private final static WebViewWL_.WebViewWLIdGetter ID_GETTER = WebViewWL_.__ID_GETTER;


    private final static int __ID_pkg = WebViewWL_.pkg.id;

    public WebViewWLCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WebViewWL_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WebViewWL entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 用于将 {@link WebViewWL} 对象写入数据库.
     *
     * @param entity 放置进数据库的 entity
     * @return 该 entity 的 id
     */
    @Override
    public long put(WebViewWL entity) {
        String pkg = entity.pkg;
        // A null pkg gets slot id 0, so no value is written for it.
        int __id = pkg != null ? __ID_pkg : 0;

        // Only the first string slot is filled, and every other slot of collect313311 is 0.
        // Because this call also completes the record, it passes entity.id as the key.
        entity.id = Cursor.collect313311(this.cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id, pkg, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        return entity.id;
    }


    /**
     * 为 {@link WebViewWL} 创建 Cursor 的工厂类, 用于 {@link WebViewWL_#__CURSOR_FACTORY}.
     */
    public static final class Factory implements CursorFactory<WebViewWL> {
        @Override
        public Cursor<WebViewWL> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WebViewWLCursor(tx, cursor, boxStore);
        }
    }
}

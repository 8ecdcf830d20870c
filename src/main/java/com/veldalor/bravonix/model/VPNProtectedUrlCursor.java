/*
 * Writes VPNProtectedUrl objects to ObjectBox in a single native call that both starts and
 * completes the record. put assigns the returned stored id to entity.id and then returns it.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link VPNProtectedUrl}.
 */
public final class VPNProtectedUrlCursor extends Cursor<VPNProtectedUrl> {
    private final static VPNProtectedUrl_.VPNProtectedUrlIdGetter ID_GETTER = VPNProtectedUrl_.__ID_GETTER;


    private final static int __ID_url = VPNProtectedUrl_.url.id;

    public VPNProtectedUrlCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VPNProtectedUrl_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VPNProtectedUrl entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 用于将 {@link VPNProtectedUrl} 对象写入数据库.
     *
     * @param entity 放置进数据库的 entity
     * @return 该 entity 的 id
     */
    @Override
    public long put(VPNProtectedUrl entity) {
        String url = entity.url;
        // A null url gets slot id 0 and is therefore left out of the record.
        int __id = url != null ? __ID_url : 0;

        // Only the first string slot of collect313311 is used, and every other slot gets id 0.
        // PUT_FLAG_FIRST | PUT_FLAG_COMPLETE makes this one call hold the whole record, which is
        // why entity.id is passed here as the key.
        entity.id = Cursor.collect313311(this.cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id, url, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        return entity.id;
    }


    /**
     * 为 {@link VPNProtectedUrl} 创建 Cursor 的工厂类, 用于 {@link VPNProtectedUrl_#__CURSOR_FACTORY}.
     */
    public static final class Factory implements CursorFactory<VPNProtectedUrl> {
        @Override
        public Cursor<VPNProtectedUrl> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VPNProtectedUrlCursor(tx, cursor, boxStore);
        }
    }
}

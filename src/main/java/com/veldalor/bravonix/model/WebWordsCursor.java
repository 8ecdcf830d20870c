/*
 * Writes WebWords objects into an ObjectBox store. The entity has one string and eight int fields,
 * more than the six numeric slots of one collect313311 call, so put spreads them over two native
 * calls. It keeps the id returned by the second call. Property ids are copied from WebWords_ once,
 * when the class loads.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "WebWords".
 */
public final class WebWordsCursor extends Cursor<WebWords> {
    private static final WebWords_.WebWordsIdGetter ID_GETTER = WebWords_.__ID_GETTER;


    private final static int __ID_words = WebWords_.words.id;
    private final static int __ID_allClasses = WebWords_.allClasses.id;
    private final static int __ID_exact = WebWords_.exact.id;
    private final static int __ID_withSpaces = WebWords_.withSpaces.id;
    private final static int __ID_whiteWord = WebWords_.whiteWord.id;
    private final static int __ID_shopping = WebWords_.shopping.id;
    private final static int __ID_news = WebWords_.news.id;
    private final static int __ID_needTwice = WebWords_.needTwice.id;
    private final static int __ID_text = WebWords_.text.id;

    public WebWordsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WebWords_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WebWords entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WebWords entity) {
        String words = entity.words;
        // A null words gives id 0, which leaves that string out of the put instead of writing
        // null.
        int __id1 = words != null ? __ID_words : 0;

        // First part of a two-step put; the second call completes it and returns the id
        collect313311(cursor, 0, 1,__id1, words, 0, null, 0, null, 0, null,__ID_allClasses, entity.allClasses, __ID_exact, entity.exact, __ID_withSpaces, entity.withSpaces, __ID_whiteWord, entity.whiteWord, __ID_shopping, entity.shopping, __ID_news, entity.news, 0, 0f,0,0 );
        // needTwice and text go into two of the four long slots, and the other two slots carry id
        // 0 and stay unused. Only this call carries the entity id, so an id of 0 is assigned a new
        // one. That id is then stored on the entity.
        long __assignedId=collect004000(cursor, entity.id, 2,__ID_needTwice, entity.needTwice, __ID_text, entity.text, 0, 0,0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }


    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<WebWords> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WebWordsCursor(tx, cursor, boxStore);
        }
    }
}

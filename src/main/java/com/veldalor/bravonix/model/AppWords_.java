package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.i_2;

import x3.a_2;
import x3.b_2;

/**
 * Holds meta data for {@link AppWords}. Do not touch.
 */
@SuppressWarnings("unused")
public final class AppWords_ implements EntityInfo {

    public static final String __DB_NAME = "AppWords";

    /**
     * Entity ids differ from class to class and are not consecutive; ChineseGuide is 16.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "AppWords";

    public static final Class<AppWords> __ENTITY_CLASS = AppWords.class;

    public static final a_2 __CURSOR_FACTORY = new AppWordsCursor.Factory();

    static final AppWordsIdGetter __ID_GETTER = new AppWordsIdGetter();

    public static final AppWords_ __INSTANCE = new AppWords_();

    public final static i_2 id = new i_2();

    public final static i_2 pkg = new i_2(2, "pkg", "pkg");

    public final static i_2 words = new i_2(3, "words", "words");

    /**
     * The property numbers run 2, 3, 4 in field order, and __ALL_PROPERTIES lists them in the same
     * order.
     */
    public final static i_2 wordClass = new i_2(4, "wordClass", "wordClass");

    /**
     * Must stay below the property fields. Static initialisers run in textual order, so placed
     * earlier this array would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static i_2[] __ALL_PROPERTIES = new i_2[]{
            id,
            pkg,
            words,
            wordClass
    };

    public final static i_2 __ID_PROPERTY = id;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public b_2 getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public i_2[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public i_2 getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a_2 getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<AppWords> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class AppWordsIdGetter implements b_2 {
        @Override
        public long getId(Object object) {
            // A wrong type throws ClassCastException. A null fails with NullPointerException in
            // the typed overload.
            return getId((AppWords) object);
        }

        public long getId(AppWords object) {
            return object.id;
        }
    }
}

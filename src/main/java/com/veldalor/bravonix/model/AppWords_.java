/*
 * Describes the AppWords entity to ObjectBox: entity id 3, its names and Java class, the id, pkg,
 * words and wordClass properties, the id getter and the cursor factory. Each is a static constant
 * that an EntityInfo method returns. __INSTANCE is the owner every Property refers to, and
 * AppWordsCursor takes its property ids and id getter from this class.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds meta data for {@link AppWords}. Do not touch.
 */
@SuppressWarnings("unused")
public final class AppWords_ implements EntityInfo {

    public static final String __DB_NAME = "AppWords";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "AppWords";

    public static final Class<AppWords> __ENTITY_CLASS = AppWords.class;

    public static final CursorFactory __CURSOR_FACTORY = new AppWordsCursor.Factory();

    /**
     * The same object AppWordsCursor uses to read an entity's id.
     */
    static final AppWordsIdGetter __ID_GETTER = new AppWordsIdGetter();

    /**
     * Must be set before the Property fields below, since each one takes it as owner and static
     * fields initialize in order.
     */
    public static final AppWords_ __INSTANCE = new AppWords_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an id flag and db name; here ordinal
     * 0, property id 1.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");

    public final static Property words = new Property<>(__INSTANCE, 2, 3, String.class, "words");

    /**
     * Ordinal 3, property id 4: the last of the three strings the cursor sends.
     */
    public final static Property wordClass = new Property<>(__INSTANCE, 3, 4, String.class, "wordClass");

    /**
     * Placed after all four properties so the array is filled with them, not nulls, in ordinal
     * order.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            pkg,
            words,
            wordClass
    };

    public final static Property __ID_PROPERTY = id;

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
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<AppWords> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class AppWordsIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // Casts first, so an object of any other type throws ClassCastException.
            return getId((AppWords) object);
        }

        public long getId(AppWords object) {
            return object.id;
        }
    }
}

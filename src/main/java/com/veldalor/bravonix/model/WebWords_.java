/*
 * Describes the WebWords entity to ObjectBox: entity id 13, a long id, a string words and eight
 * int properties. The static Property fields are the shared state: WebWordsCursor reads their ids
 * to label the values it writes, and getAllProperties returns them in ordinal order. The instance
 * methods only return these fields, so the store can treat this class as an EntityInfo.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WebWords".
 */
public final class WebWords_ implements EntityInfo {

    public static final String __DB_NAME = "WebWords";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "WebWords";

    public static final Class<WebWords> __ENTITY_CLASS = WebWords.class;

    public static final CursorFactory __CURSOR_FACTORY = new WebWordsCursor.Factory();

    static final WebWordsIdGetter __ID_GETTER = new WebWordsIdGetter();

    /**
     * Static fields initialise in order, and each Property below takes this instance as its owner.
     * This field must therefore stay above them.
     */
    public final static WebWords_ __INSTANCE = new WebWords_();

    /**
     * Ordinal 0 and property id 1. true marks this as the id property, and "id" is its name both
     * in code and in the database.
     */
    public static final Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property words = new Property<>(__INSTANCE, 1, 2, String.class, "words");

    public static final Property allClasses = new Property<>(__INSTANCE, 2, 3, int.class, "allClasses");

    public static final Property exact = new Property<>(__INSTANCE, 3, 4, int.class, "exact");

    public static final Property withSpaces = new Property<>(__INSTANCE, 4, 5, int.class, "withSpaces");

    public static final Property whiteWord = new Property<>(__INSTANCE, 5, 6, int.class, "whiteWord");

    public static final Property shopping = new Property<>(__INSTANCE, 6, 7, int.class, "shopping");

    public static final Property news = new Property<>(__INSTANCE, 7, 8, int.class, "news");

    public static final Property needTwice = new Property<>(__INSTANCE, 8, 9, int.class, "needTwice");

    public static final Property text = new Property<>(__INSTANCE, 9, 10, int.class, "text");

    /**
     * Each property's position in this array equals its ordinal, from id at 0 to text at 9. Adding
     * a property means extending this array, the fields above and the cursor's put.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            words,
            allClasses,
            exact,
            withSpaces,
            whiteWord,
            shopping,
            news,
            needTwice,
            text
    };

    public final static Property __ID_PROPERTY = id;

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
	public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
	public int getEntityId() {
        return __ENTITY_ID;
    }

	public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
	public Class<WebWords> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
	public String getDbName() {
        return __DB_NAME;
    }

    public static final class WebWordsIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            return getId((WebWords) object);
        }

        public long getId(WebWords object) {
            return object.id;
        }
    }

}

/*
 * Describes the ChineseGuide entity to ObjectBox: entity id 16, the id, pkg, classes, message and
 * seder properties, the id getter and the cursor factory. Each is a static constant returned by
 * the EntityInfo methods. Every property refers back to __INSTANCE, and ChineseGuideCursor takes
 * its property ids and id getter from here.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds meta data for {@link ChineseGuide}. Do not touch.
 */
@SuppressWarnings("unused")
public final class ChineseGuide_ implements EntityInfo {

    public static final String __DB_NAME = "ChineseGuide";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "ChineseGuide";

    public static final Class<ChineseGuide> __ENTITY_CLASS = ChineseGuide.class;

    public static final CursorFactory __CURSOR_FACTORY = new ChineseGuideCursor.Factory();

    /**
     * Also used by ChineseGuideCursor to read an entity's id.
     */
    static final ChineseGuideIdGetter __ID_GETTER = new ChineseGuideIdGetter();

    /**
     * Created before the Property fields, which take it as owner; static fields run top to bottom,
     * so it must come first.
     */
    public static final ChineseGuide_ __INSTANCE = new ChineseGuide_();

    /**
     * Arguments are owner, ordinal, property id, type, name, an id flag and db name; ordinal 0,
     * property id 1.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");

    public final static Property classes = new Property<>(__INSTANCE, 2, 3, String.class, "classes");

    /**
     * Ordinal 3, property id 4, the third string the cursor sends.
     */
    public final static Property message = new Property<>(__INSTANCE, 3, 4, String.class, "message");

    /**
     * Ordinal 4, property id 5, an int stored through a long slot.
     */
    public final static Property seder = new Property<>(__INSTANCE, 4, 5, int.class, "seder");

    /**
     * Declared after all five properties so the array holds them, not nulls, in ordinal order.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            pkg,
            classes,
            message,
            seder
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
    public Class<ChineseGuide> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class ChineseGuideIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // Casts first, so an argument of any other type throws ClassCastException.
            return getId((ChineseGuide) object);
        }

        public long getId(ChineseGuide object) {
            return object.id;
        }
    }
}

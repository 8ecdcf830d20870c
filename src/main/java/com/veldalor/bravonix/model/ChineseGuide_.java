package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.i_2;

import x3.a_2;
import x3.b_2;

/**
 * Holds meta data for {@link ChineseGuide}. Do not touch.
 */
@SuppressWarnings("unused")
public final class ChineseGuide_ implements EntityInfo {

    public static final String __DB_NAME = "ChineseGuide";

    /**
     * Not 6: entity ids here are not consecutive, so never derive one from a class's position.
     */
    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "ChineseGuide";

    public static final Class<ChineseGuide> __ENTITY_CLASS = ChineseGuide.class;

    public static final a_2 __CURSOR_FACTORY = new ChineseGuideCursor.Factory();

    static final ChineseGuideIdGetter __ID_GETTER = new ChineseGuideIdGetter();

    public static final ChineseGuide_ __INSTANCE = new ChineseGuide_();

    public final static i_2 id = new i_2();

    public final static i_2 pkg = new i_2(2, "pkg", "pkg");

    public final static i_2 classes = new i_2(3, "classes", "classes");

    public final static i_2 message = new i_2(4, "message", "message");

    public final static i_2 seder = new i_2(5, "seder", "seder");

    /**
     * Keep this array below the five property fields. Static initialisers run top to bottom, and
     * earlier it would capture nulls.
     */
    @SuppressWarnings("unchecked")
    public final static i_2[] __ALL_PROPERTIES = new i_2[]{
            id,
            pkg,
            classes,
            message,
            seder
    };

    /**
     * Must stay below id for the same ordering reason.
     */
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
    public Class<ChineseGuide> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class ChineseGuideIdGetter implements b_2 {
        @Override
        public long getId(Object object) {
            // A non-ChineseGuide argument throws ClassCastException. A null fails when id is read.
            return getId((ChineseGuide) object);
        }

        public long getId(ChineseGuide object) {
            return object.id;
        }
    }
}

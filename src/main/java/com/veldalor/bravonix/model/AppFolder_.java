package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.i_2;

import java.io.Serializable;
import java.util.List;

import x3.a_2;

import z3.b_2;

/**
 * Holds meta data for {@link AppFolder}. Do not touch.
 */
@SuppressWarnings("unused")
public final class AppFolder_ implements EntityInfo {

    public static final String __DB_NAME = "AppFolder";

    /**
     * Ids need not follow on: this is 2, and ChineseGuide is 16.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "AppFolder";

    public static final Class<AppFolder> __ENTITY_CLASS = AppFolder.class;

    public static final a_2 __CURSOR_FACTORY = new AppFolderCursor.Factory();

    static final AppFolderIdGetter __ID_GETTER = new AppFolderIdGetter();

    public static final AppFolder_ __INSTANCE = new AppFolder_();

    public final static i_2 id = new i_2();

    public final static i_2 number = new i_2(2, "number", "number");

    public final static i_2 name = new i_2(3, "name", "name");

    /**
     * This array and __ID_PROPERTY must stay below the property fields, because static fields
     * initialise top to bottom.
     */
    @SuppressWarnings("unchecked")
    public final static i_2[] __ALL_PROPERTIES = new i_2[]{
            id,
            number,
            name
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
    public x3.b_2 getIdGetter() {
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
    public Class<AppFolder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class AppFolderIdGetter implements x3.b_2 {
        @Override
        public long getId(Object object) {
            // A non-AppFolder argument throws ClassCastException. A null passes the cast and fails
            // when id is read.
            return getId((AppFolder) object);
        }

        public long getId(AppFolder object) {
            return object.id;
        }
    }

    /** To-many relation "g2Apps" to target entity G2App. */
    public final static b_2 g2Apps;

    static {
        // This block runs after every field above, __INSTANCE included, so that instance is
        // non-null here. Reading G2App_.__INSTANCE also initialises G2App_ first.
        G2App_ targetInfo = G2App_.__INSTANCE;
        // Getter for the relation list; it is not handed to the relation info
        new Serializable() {
            public List getToMany(Object source) {
                return getToMany((AppFolder) source);
            }

            public List<G2App> getToMany(AppFolder source) {
                return source.g2Apps;
            }
        };
        // Assigned last. An AppFolder built before this line ran would hand a null to its ToMany
        // constructor.
        g2Apps = new b_2(__INSTANCE, targetInfo);
    }
}

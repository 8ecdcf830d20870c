/*
 * Describes the AppFolder entity to ObjectBox: entity id 2, the id, number and name properties,
 * the id getter, the cursor factory and the g2Apps to-many relation to G2App. Each is a static
 * constant returned by the EntityInfo methods. AppFolderCursor reads its property ids and id
 * getter from here. The relation is built in a static block at the end, because it needs
 * __INSTANCE and G2App_'s instance.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.ToManyGetter;
import java.util.List;

import io.objectbox.internal.CursorFactory;

import io.objectbox.relation.RelationInfo;

/**
 * Holds meta data for {@link AppFolder}. Do not touch.
 */
@SuppressWarnings("unused")
public final class AppFolder_ implements EntityInfo {

    public static final String __DB_NAME = "AppFolder";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "AppFolder";

    public static final Class<AppFolder> __ENTITY_CLASS = AppFolder.class;

    public static final CursorFactory __CURSOR_FACTORY = new AppFolderCursor.Factory();

    static final AppFolderIdGetter __ID_GETTER = new AppFolderIdGetter();

    /**
     * Must precede the Property fields and the static block, which all take it as owner, because
     * static initializers run top to bottom.
     */
    public static final AppFolder_ __INSTANCE = new AppFolder_();

    /**
     * Ordinal 0, property id 1, flagged as the id property.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2; the cursor stores this int in a long slot.
     */
    public final static Property number = new Property<>(__INSTANCE, 1, 2, int.class, "number");

    public final static Property name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    /**
     * Built after the properties so it holds them, not nulls, in ordinal order.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            number,
            name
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
    public io.objectbox.internal.IdGetter getIdGetter() {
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
    public Class<AppFolder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class AppFolderIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object object) {
            // Casts first, so any object that is not an AppFolder throws ClassCastException.
            return getId((AppFolder) object);
        }

        public long getId(AppFolder object) {
            return object.id;
        }
    }

    /** To-many relation "g2Apps" to target entity G2App. */
    public final static RelationInfo<AppFolder, G2App> g2Apps;

    static {
        // Reading G2App_.__INSTANCE initializes that class first, so the target metadata exists
        // when the relation is built.
        G2App_ targetInfo = G2App_.__INSTANCE;
        // Getter for the relation list; it is handed to the relation info with relation id 1
        ToManyGetter<AppFolder, G2App> toManyGetter = new ToManyGetter<AppFolder, G2App>() {
            public List<G2App> getToMany(AppFolder source) {
                // Returns the entity's live list rather than a copy taken at build time, so the
                // relation code sees items added later.
                return source.g2Apps;
            }
        };
        // Runs after every field initializer above, so __INSTANCE is already set. AppFolder's
        // g2Apps initializer reads this value, which forces this class to load before any
        // AppFolder is built.
        g2Apps = new RelationInfo<>(__INSTANCE, targetInfo, toManyGetter, 1);
    }
}

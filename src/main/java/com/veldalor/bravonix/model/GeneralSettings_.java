/*
 * Describes GeneralSettings to ObjectBox: its names, entity id, a long id plus three int settings,
 * the cursor factory and the id getter. GeneralSettingsCursor takes its property ids from the
 * Property objects here.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GeneralSettings".
 */
public final class GeneralSettings_ implements EntityInfo<GeneralSettings> {

    public static final String __ENTITY_NAME = "GeneralSettings";

    public static final String __DB_NAME = "GeneralSettings";

    public static final int __ENTITY_ID = 7;

    public static final Class<GeneralSettings> __ENTITY_CLASS = GeneralSettings.class;

    public static final CursorFactory<GeneralSettings> __CURSOR_FACTORY = new GeneralSettingsCursor.Factory();

    static final GeneralSettingsIdGetter __ID_GETTER = new GeneralSettingsIdGetter();

    /**
     * Declared before the properties so they receive a non-null owner, since static fields
     * initialize in source order.
     */
    public final static GeneralSettings_ __INSTANCE = new GeneralSettings_();

    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second and third arguments are the index in __ALL_PROPERTIES and the property id, and
     * the two need not match.
     */
    public final static Property ActionsToAllowOnGP = new Property<>(__INSTANCE, 1, 2, int.class, "ActionsToAllowOnGP");

    /**
     * This property has index 2 but property id 6, so the ids are not consecutive.
     * GeneralSettingsCursor reads .id, so it writes this value under 6, not 3.
     */
    public final static Property ChromeBackDelay = new Property<>(__INSTANCE, 2, 6, int.class, "ChromeBackDelay");
    public final static Property ChromeWhiteCloseDelay = new Property<>(__INSTANCE, 3, 7, int.class, "ChromeWhiteCloseDelay");
    /**
     * Must follow the Property fields it lists, or it would contain nulls. Its order follows the
     * index arguments.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id, ActionsToAllowOnGP, ChromeBackDelay, ChromeWhiteCloseDelay
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<GeneralSettings> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<GeneralSettings> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<GeneralSettings> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class GeneralSettingsIdGetter implements IdGetter<GeneralSettings> {

        public long getId(GeneralSettings object) {
            return object.id;
        }
    }

}

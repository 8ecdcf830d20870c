/*
 * Gives ObjectBox the metadata for VPNProtectedUrl: entity id 21, its names, an id property at
 * ordinal 0 with property id 1, and a String url property at ordinal 1 with id 2. It also holds
 * the cursor factory and id getter the store uses. VPNProtectedUrlCursor reads url's property id
 * from here to tag the value it writes.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info for 'VPNProtectedUrl'.
 */

public final class VPNProtectedUrl_ implements EntityInfo<VPNProtectedUrl> {
    public static final String __DB_NAME = "VPNProtectedUrl";

    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "VPNProtectedUrl";

    public static final Class<VPNProtectedUrl> __ENTITY_CLASS = VPNProtectedUrl.class;

    public static final CursorFactory<VPNProtectedUrl> __CURSOR_FACTORY = new VPNProtectedUrlCursor.Factory();

    static final VPNProtectedUrlIdGetter __ID_GETTER = new VPNProtectedUrlIdGetter();

    /**
     * Must stay above the Property fields, which receive it during static initialization in
     * textual order.
     */
    public static final VPNProtectedUrl_ __INSTANCE = new VPNProtectedUrl_();

    public static final Property<VPNProtectedUrl> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<VPNProtectedUrl> url =
            new Property<>(__INSTANCE, 1, 2, String.class, "url");

    /**
     * The order matches the ordinals, with id at 0 and url at 1. The array is declared after both
     * properties so that neither entry is null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VPNProtectedUrl>[] __ALL_PROPERTIES = new Property[]{
            id,
            url
    };

    public static final Property<VPNProtectedUrl> __ID_PROPERTY = id;

    @Override
    public Property<VPNProtectedUrl>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<VPNProtectedUrl> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<VPNProtectedUrl> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<VPNProtectedUrl> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VPNProtectedUrl> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key directly from the entity's public id field.
     */
    public static final class VPNProtectedUrlIdGetter implements IdGetter<VPNProtectedUrl> {
        @Override
        public long getId(VPNProtectedUrl object) {
            return object.id;
        }
    }

}

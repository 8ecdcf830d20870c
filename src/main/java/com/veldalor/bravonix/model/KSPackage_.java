/*
 * Provides ObjectBox metadata for KSPackage: its names, entity id, the properties id, name, level
 * and toChrome, a cursor factory and an id getter. KSPackageCursor reads property ids from here,
 * and all Property objects share the __INSTANCE singleton.
 */
package com.veldalor.bravonix.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "KSPackage".
 */
public final class KSPackage_ implements EntityInfo<KSPackage> {

    public static final String __ENTITY_NAME = "KSPackage";

    public static final String __DB_NAME = "KSPackage";

    public static final int __ENTITY_ID = 8;

    public static final Class<KSPackage> __ENTITY_CLASS = KSPackage.class;

    public static final CursorFactory<KSPackage> __CURSOR_FACTORY = new KSPackageCursor.Factory();

    static final KSPackageIdGetter __ID_GETTER = new KSPackageIdGetter();

    /**
     * Has to come before the properties below, because static fields initialize in source order
     * and each Property takes this instance.
     */
    public final static KSPackage_ __INSTANCE = new KSPackage_();

    /**
     * true marks id as the id property; 0 is its index in __ALL_PROPERTIES and 1 is its property
     * id.
     */
    public final static Property id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property level = new Property<>(__INSTANCE, 2, 3, int.class, "level");

    public final static Property toChrome = new Property<>(__INSTANCE, 3, 4, int.class, "toChrome");

    /**
     * Listed in index order 0 to 3, after the fields it holds, so none of its entries is null.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id, name, level, toChrome
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<KSPackage> getEntityClass() {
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
    public CursorFactory<KSPackage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<KSPackage> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class KSPackageIdGetter implements IdGetter<KSPackage> {

        public long getId(KSPackage object) {
            // Returns the field as it is, which is 0 until the first put.
            return object.id;
        }
    }

}

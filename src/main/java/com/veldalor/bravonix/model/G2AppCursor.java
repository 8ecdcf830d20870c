/*
 * Writes G2App objects, which have more fields than one native call can take, into ObjectBox. put
 * spreads the fields over four collect calls on the same cursor: the first is flagged to open the
 * record, the middle two add to it, and the last closes it and yields the id. That call order must
 * stay fixed. The property ids are cached from G2App_ when the class loads.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor implementation for "G2App".
 */
public final class G2AppCursor extends Cursor<G2App> {

    private final static G2App_.G2AppIdGetter ID_GETTER = G2App_.__ID_GETTER;

    private final static int __ID_name = G2App_.name.id;
    private final static int __ID_text = G2App_.text.id;
    private final static int __ID_logo = G2App_.logo.id;
    private final static int __ID_screen = G2App_.screen.id;
    private final static int __ID_download = G2App_.download.id;
    private final static int __ID_date = G2App_.date.id;
    private final static int __ID_lastUpdate = G2App_.lastUpdate.id;
    private final static int __ID_version = G2App_.version.id;
    private final static int __ID_size = G2App_.size.id;
    private final static int __ID_pkg = G2App_.pkg.id;
    private final static int __ID_level_kp = G2App_.level_kp.id;
    private final static int __ID_level_smart = G2App_.level_smart.id;
    private final static int __ID_level_type = G2App_.level_type.id;
    private final static int __ID_folder = G2App_.folder.id;
    private final static int __ID_home = G2App_.home.id;
    private final static int __ID_free = G2App_.free.id;
    private final static int __ID_personal = G2App_.personal.id;
    private final static int __ID_google_play_name = G2App_.google_play_name.id;

    public G2AppCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, G2App_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(G2App entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(G2App entity) {
        String name = entity.name;
        // A null field passes property id 0, so collect ignores that slot instead of storing a
        // value.
        int __id1 = name != null ? __ID_name : 0;
        String text = entity.text;
        int __id2 = text != null ? __ID_text : 0;
        String logo = entity.logo;
        int __id3 = logo != null ? __ID_logo : 0;
        String screen = entity.screen;
        int __id4 = screen != null ? __ID_screen : 0;

        // Flag 1 starts a multi-part put, flag 2 completes it
        collect400000(
                cursor, 0, 1,
                __id1, name, __id2, text,
                __id3, logo, __id4, screen);

        String download = entity.download;
        int __id5 = download != null ? __ID_download : 0;
        String date = entity.date;
        int __id6 = date != null ? __ID_date : 0;
        String lastUpdate = entity.lastUpdate;
        int __id7 = lastUpdate != null ? __ID_lastUpdate : 0;
        String version = entity.version;
        int __id8 = version != null ? __ID_version : 0;

        // Flags 0 continue the record opened above. These four strings fill the four string slots
        // of this call.
        collect400000(
                cursor, 0, 0,
                __id5, download, __id6, date,
                __id7, lastUpdate, __id8, version);

        String size = entity.size;
        int __id9 = size != null ? __ID_size : 0;
        String pkg = entity.pkg;
        int __id10 = pkg != null ? __ID_pkg : 0;
        String google_play_name = entity.google_play_name;
        // google_play_name takes the third string slot of the next call, alongside size and pkg.
        int __id21 = google_play_name != null ? __ID_google_play_name : 0;

        // The fourth string slot and the single array slot are unused (0, null). level_kp,
        // level_smart and level_type go into long slots, widened from int, while folder, home and
        // free fill the int slots. The float and double slots stay 0.
        collect313311(
                cursor, 0, 0,
                __id9, size, __id10, pkg, __id21, google_play_name, 0, null,
                __ID_level_kp, entity.level_kp, __ID_level_smart, entity.level_smart, __ID_level_type, entity.level_type,
                __ID_folder, entity.folder, __ID_home, entity.home, __ID_free, entity.free, 0, 0.0F, 0, 0.0);

        // Only this closing call, flagged 2, carries entity.id; the earlier calls pass 0 as the
        // key. personal goes in a long slot. With an id of 0, the store picks a new id, which is
        // returned here.
        long __assignedId = collect004000(
                cursor, entity.id, 2,
                __ID_personal, entity.personal, 0, 0L, 0, 0L, 0, 0L);
        // Writing the id back means a later put of the same object updates this record instead of
        // adding another.
        entity.id = __assignedId;

        return __assignedId;
    }

    public static final class Factory implements CursorFactory<G2App> {
        @Override
        public Cursor<G2App> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new G2AppCursor(tx, cursor, boxStore);
        }
    }
}

package app.device;

import android.content.Context;

import com.veldalor.bravonix.model.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The app's one ObjectBox store, opened by App at start.
 */
public final class StoreInit {
    public static BoxStore store;

    private StoreInit() {
    }

    public static void init(Context context) {
        if (store == null) {
            store = MyObjectBox.builder().androidContext(context).build();
        }
    }
}

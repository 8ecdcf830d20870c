package app.cache;

import com.veldalor.bravonix.model.AppFolder;
import com.veldalor.bravonix.model.G2App;

import java.util.List;

import app.device.StoreInit;

/**
 * Replaces the stored apps and folders with a downloaded menu. MenuLoadTask runs it inside a store
 * transaction.
 */
public final class MenuStoreRunnable implements Runnable {
    public final List<G2App> apps;
    public final List<AppFolder> folders;

    public MenuStoreRunnable(List<G2App> apps, List<AppFolder> folders) {
        this.apps = apps;
        this.folders = folders;
    }

    @Override
    public final void run() {
        StoreInit.store.boxFor(G2App.class).removeAll();
        StoreInit.store.boxFor(AppFolder.class).removeAll();
        StoreInit.store.boxFor(G2App.class).put(apps);
        StoreInit.store.boxFor(AppFolder.class).put(folders);
    }
}

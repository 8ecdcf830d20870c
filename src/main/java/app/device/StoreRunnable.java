package app.device;

import app.cache.SharedState;

import com.veldalor.bravonix.model.ChineseDevice;
import com.veldalor.bravonix.model.ChromeFilterItem;
import com.veldalor.bravonix.model.GeneralSettings;
import com.veldalor.bravonix.model.ScreenBlock;
import com.veldalor.bravonix.model.SpecialBlockPkg;
import com.veldalor.bravonix.model.TelegramFilterItem;
import com.veldalor.bravonix.model.UserSettings;

import io.objectbox.Box;

/**
 * Replaces the stored contents of one box with what SharedState holds after a server sync. The
 * response handlers run it through {@code StoreInit.store.runInTx}, so the removeAll and the put
 * happen in one transaction.
 */
public class StoreRunnable implements Runnable {
    public final int role;

    public StoreRunnable(int role) {
        this.role = role;
    }

    @Override
    public void run() {
        switch (role) {
            case 1: {
                Box<ChromeFilterItem> box = StoreInit.store.boxFor(ChromeFilterItem.class);
                box.removeAll();
                box.put(SharedState.chromeFilters);
                return;
            }
            case 2: {
                Box<TelegramFilterItem> box = StoreInit.store.boxFor(TelegramFilterItem.class);
                box.removeAll();
                box.put(SharedState.telegramFilters);
                return;
            }
            case 3: {
                Box<ScreenBlock> box = StoreInit.store.boxFor(ScreenBlock.class);
                box.removeAll();
                box.put(SharedState.screenBlockCache);
                return;
            }
            case 5: {
                Box<SpecialBlockPkg> box = StoreInit.store.boxFor(SpecialBlockPkg.class);
                box.removeAll();
                box.put(SharedState.specialBlockPkgs);
                return;
            }
            case 6: {
                Box<GeneralSettings> box = StoreInit.store.boxFor(GeneralSettings.class);
                box.removeAll();
                box.put(SharedState.generalSettings);
                return;
            }
            case 7: {
                Box<UserSettings> box = StoreInit.store.boxFor(UserSettings.class);
                box.removeAll();
                box.put(SharedState.userSettings);
                return;
            }
            case 8: {
                Box<ChineseDevice> box = StoreInit.store.boxFor(ChineseDevice.class);
                box.removeAll();
                box.put(SharedState.chineseDeviceCache);
                return;
            }
            case 10:
                // The store's refresh found the VPN running while the settings enable it: restart it.
                if (com.veldalor.bravonix.services.AccessService.instance != null) {
                    com.veldalor.bravonix.services.AccessService.instance.resetVpn(true);
                }
                return;
            case 12:
                // Two minutes after the Chinese-device guide started: end it, so its packages are
                // filtered again.
                com.veldalor.bravonix.services.AccessService.guideSteps = null;
                com.veldalor.bravonix.services.AccessService.guideActivity = null;
                return;
            case 9:
                // After the store's refresh has registered the device again (like 13 below).
            case 11:
                // Ten seconds after the renewal payment page opened (like 13 below).
            case 13:
                // After an app update has registered the device again: fetch its user settings.
                SharedState.getUserSettings(true, false);
                return;
        }
    }
}

/*
 * Performs post-update housekeeping in a fixed order. It deletes the cache directory, and when the
 * filter is active it restarts the permission service and re-registers the user. It then resets
 * the what's-new preference, tells subscribers through EventBus, rechecks device activation and
 * clears the upgrade flag.
 */
package com.veldalor.bravonix.receivers;

import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.veldalor.bravonix.model.EventWhatsNewSPCleared;

import app.device.DeviceUtils;
import app.device.StoreRunnable;

public class OnUpgradeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, Intent intent) {
        try {
            // The cache deletion has its own try, so a failure there doesn't skip the later steps.
            try {
                DeviceUtils.deleteRecursively(context.getCacheDir());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (DeviceUtils.isFilterActive()) {
                    DeviceUtils.startPermissionService(context);
                    DeviceUtils.registerUser(context, new StoreRunnable(13));
                }
                DeviceUtils.logDebug("eeee onReceive: " + DeviceUtils.isWhatsNewShown());
                // The preference is written before the event is posted, so subscribers reading it
                // see false; the logs around it record the value before and after.
                DeviceUtils.getPrefs().edit().putBoolean("sp_key_whats_new", false).apply();
                DeviceUtils.logDebug("eeee onReceive afterSet: " + DeviceUtils.isWhatsNewShown());
                EventBus.getDefault().post(new EventWhatsNewSPCleared());
                DeviceUtils.checkDeviceActive(context, null);
                // Runs last and only if every earlier step in this block completed without
                // throwing.
                DeviceUtils.clearUpgradeFlag();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } catch (Exception e1) {
            FirebaseCrashlytics.getInstance().recordException(e1);
        }
    }
}

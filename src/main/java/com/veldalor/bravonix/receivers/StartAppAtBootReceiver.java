/*
 * Reacts to broadcasts. On BOOT_COMPLETED it clears the device id, activates a launcher variant
 * and then takes one of two paths. If the device is active and has the keyboard file, it only
 * rechecks activation. Otherwise, if the filter is active, it reloads the SharedState caches,
 * invalidates a cached logo, rechecks activation, starts the permission service and may open
 * UniRegActivity. registerUser runs at the end of every boot broadcast. Any other action, when the
 * filter is inactive and the kpfs file exists, runs DelayedRunnable with code 3. The numbered
 * logDebug markers trace how far a run got.
 */
package com.veldalor.bravonix.receivers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.veldalor.bravonix.UniRegActivity;

import android.content.BroadcastReceiver;

import app.cache.SharedState;

import app.device.DeviceUtils;

import app.tasks.DelayedRunnable;

import com.squareup.picasso.Picasso;

public class StartAppAtBootReceiver extends BroadcastReceiver {

    public Handler handler = null;
    public ActivityManager activityManager = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            DeviceUtils.logDebug("StartAppAtBootReceiver 1");
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                DeviceUtils.logDebug("StartAppAtBootReceiver 2");
                DeviceUtils.clearDeviceId();
                DeviceUtils.logDebug("StartAppAtBootReceiver 3");
                // hasKeyboard2 takes priority over the vendor file; with neither present no
                // launcher is activated.
                if (DeviceUtils.hasKeyboard2())
                    DeviceUtils.activateGoldLauncher();
                else if (DeviceUtils.hasVendorFile())
                    DeviceUtils.activateShowVendorLauncher();
                DeviceUtils.logDebug("StartAppAtBootReceiver 4");
                // The two branches exclude each other, so the cache reloads below run only when
                // this condition fails.
                if(DeviceUtils.isDeviceActive() && DeviceUtils.hasKeyboardFile()) {
                    DeviceUtils.logDebug("onCreate: no access service mode");
                    DeviceUtils.checkDeviceActive(context, null);
                    DeviceUtils.logDebug("StartAppAtBootReceiver 5");
                }
                else if(DeviceUtils.isFilterActive()) {
                    DeviceUtils.logDebug("StartAppAtBootReceiver 6");
                    // These caches are refreshed before the activation check and the permission
                    // service start that follow.
                    SharedState.getUserSettings(true,true);
                    SharedState.loadChineseDevices();
                    SharedState.getSpecialBlockPkgs(true);
                    SharedState.getGeneralSettings(true);
                    SharedState.getWebWords();
                    SharedState.getScreenBlocks(true);
                    DeviceUtils.logDebug("StartAppAtBootReceiver 7");
                    // The logo URL follows the variant, checked as gold first, then vendor, then
                    // the default; invalidate drops that URL from Picasso's cache so the next load
                    // fetches it again.
                    if (DeviceUtils.isGoldVersion()) {
                        Picasso.get().invalidate("https://store.example/gold/logo.png");
                    } else if (DeviceUtils.hasVendorFile()) {
                        Picasso.get().invalidate("https://store.example/show/logo.png");
                    } else {
                        Picasso.get().invalidate("https://store.example/mobile1/1.png");
                    }
                    DeviceUtils.logDebug("StartAppAtBootReceiver 8");
                    DeviceUtils.checkDeviceActive(context, null);
                    DeviceUtils.logDebug("StartAppAtBootReceiver 9");
                    DeviceUtils.startPermissionService(context);
                    DeviceUtils.logDebug("StartAppAtBootReceiver 10");
                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver context is not an
                    // Activity; argQuickMode is passed as true.
                    if(!DeviceUtils.hasValidatedNetwork(context)) {
                        Intent networkIntent = new Intent(context, UniRegActivity.class);
                        networkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        networkIntent.putExtra("argQuickMode", true);
                        context.startActivity(networkIntent);
                    }
                }
                DeviceUtils.logDebug("StartAppAtBootReceiver 11");
                // Called with a null second argument, for both the active and the filter paths and
                // also when neither applies.
                DeviceUtils.registerUser(context,null);

            } else if(!DeviceUtils.isFilterActive() && DeviceUtils.hasKpfsFile()) {
                DeviceUtils.logDebug("StartAppAtBootReceiver 12");
                // The handler is created on first use; on later calls its pending callbacks and
                // messages are cleared first.
                if (handler == null) {
                    handler = new Handler();
                } else {
                    handler.removeCallbacksAndMessages(null);
                }
                DeviceUtils.logDebug("StartAppAtBootReceiver 13");
                // run() executes immediately on this thread rather than being posted, and it
                // receives this receiver together with its handler field.
                new DelayedRunnable(3, this).run();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}

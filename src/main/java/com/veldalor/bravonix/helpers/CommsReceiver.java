/*
 * Answers broadcasts by their action. "telegram.active" reports the filter state to a
 * KpLicenceReceiver in two Telegram packages, each send in its own try block so a failure on the
 * first still lets the second go out. Any other non-empty action sends the device ID under
 * "get-id" to a launcher CommsReceiver and then a browser CommsReceiver. A null intent or an empty
 * action does nothing, and exceptions are recorded to Crashlytics.
 */
package com.veldalor.bravonix.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.device.DeviceUtils;

public class CommsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        try {

            if (intent != null) {
                String command = intent.getAction();
                if (!TextUtils.isEmpty(command)) {
                    if (command.equals("telegram.active")) {
                        DeviceUtils.logDebug("Telegram active check");
                        // Telegram wants to know if we are active
                        try {
                            Intent kpLicenceIntent = DeviceUtils.createComponentIntent(
                                    "org.kp.hodaot",
                                    "org.telegram.messenger.KpLicenceReceiver"
                            );
                            // The value is "active" while the filter is active and an empty string
                            // otherwise; isFilterActive is read again for each target, so the two
                            // sends can differ if the state changes between them.
                            kpLicenceIntent.putExtra(
                                    "telegram.active",
                                    DeviceUtils.isFilterActive() ? "active" : ""
                            );
                            context.sendBroadcast(kpLicenceIntent);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                        try {
                            // The same message goes to the beta package; because it has its own
                            // try block, it is still sent when the first send failed.
                            Intent kpLicenceIntent = DeviceUtils.createComponentIntent(
                                    "org.kp.hodaot.beta",
                                    "org.telegram.messenger.KpLicenceReceiver"
                            );
                            kpLicenceIntent.putExtra(
                                    "telegram.active",
                                    DeviceUtils.isFilterActive() ? "active" : ""
                            );
                            context.sendBroadcast(kpLicenceIntent);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    } else {
                        // passing our device id to the launcher and browser comms receivers
                        DeviceUtils.logDebug("CommsReceiver: ");
                        // Every action other than "telegram.active" ends up here, whatever its
                        // value. The two sends share no inner try, so an exception in the launcher
                        // send skips the browser send and goes to the outer catch.
                        Intent launcherIntent = DeviceUtils.createComponentIntent(
                                "com.benny.openlauncher",
                                "com.benny.openlauncher.util.CommsReceiver"
                        );
                        // getDeviceId is called separately for each intent.
                        launcherIntent.putExtra("get-id", DeviceUtils.getDeviceId());
                        context.sendBroadcast(launcherIntent);
                        Intent browserIntent = DeviceUtils.createComponentIntent(
                                "org.chromium.chrome",
                                "org.chromium.chrome.kosher.CommsReceiver"
                        );
                        browserIntent.putExtra("get-id", DeviceUtils.getDeviceId());
                        context.sendBroadcast(browserIntent);
                    }
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}

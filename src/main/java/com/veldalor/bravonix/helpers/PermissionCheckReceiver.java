/*
 * On any non-null broadcast, it first sends a TYPE_ANNOUNCEMENT accessibility event when
 * accessibility is enabled. Then, if AccessService.vpnAllowed is set and the accessibility service
 * has not been active recently, it starts this app's launch activity. Exceptions are recorded to
 * Crashlytics.
 */
package com.veldalor.bravonix.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.veldalor.bravonix.services.AccessService;

import app.device.DeviceUtils;

public class PermissionCheckReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent != null) {
            try {
                // sends an announcement event to the accessibility services
                AccessibilityManager am = (AccessibilityManager) context.getSystemService(
                        Context.ACCESSIBILITY_SERVICE);
                // events may only be sent while accessibility is enabled
                if (am.isEnabled()) {
                    // The event carries only its type and no text.
                    AccessibilityEvent accessibilityEvent = AccessibilityEvent
                            .obtain();
                    accessibilityEvent
                            .setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                    am.sendAccessibilityEvent(accessibilityEvent);
                }

                // Both conditions must hold: with vpnAllowed false, the app is not launched even
                // when the accessibility service is inactive.
                if (AccessService.vpnAllowed && !DeviceUtils.isAccessServiceRecentlyActive()) {
                    DeviceUtils.logDebug("access inactive! trying to open...");
                    PackageManager pm = context.getPackageManager();
                    Intent launchIntent = pm.getLaunchIntentForPackage("com.veldalor.bravonix");
                    if (launchIntent != null) {
                        // The context of a receiver is not an Activity, so starting an activity
                        // from it needs FLAG_ACTIVITY_NEW_TASK.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                }

            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }
}

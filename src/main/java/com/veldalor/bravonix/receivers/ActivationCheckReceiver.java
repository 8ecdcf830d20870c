package com.veldalor.bravonix.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.device.DeviceUtils;

/**
 * The hourly alarm that Gen2Activity sets (action com.android.ActivationCheckReceiver): asks the
 * server whether the device is still active.
 */
public class ActivationCheckReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            DeviceUtils.logDebug("ActivationCheckReceiver: checking activation");
            DeviceUtils.checkDeviceActive(context, null);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}

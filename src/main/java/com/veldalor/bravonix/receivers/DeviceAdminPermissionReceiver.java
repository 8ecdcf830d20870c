package com.veldalor.bravonix.receivers;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.DeviceUtils;

/**
 * The device admin that the registration's setup step asks the user to enable, so that the app
 * cannot be removed while it is active.
 */
public class DeviceAdminPermissionReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        DeviceUtils.logDebug("device admin enabled");
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        DeviceUtils.logDebug("device admin disabled");
    }
}

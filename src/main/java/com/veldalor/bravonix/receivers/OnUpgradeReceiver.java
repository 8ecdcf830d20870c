package com.veldalor.bravonix.receivers;

import H5.e_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.c_2;
import androidx.emoji2.text.n_2;

import com.veldalor.bravonix.model.EventWhatsNewSPCleared;

import app.device.DeviceUtils;

public class OnUpgradeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, Intent i) {
        try {
            try {
                DeviceUtils.deleteRecursively(context.getCacheDir());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (DeviceUtils.isFilterActive()) {
                    DeviceUtils.startPermissionService(context);
                    DeviceUtils.registerUser(context, new n_2(13));
                }
                DeviceUtils.logDebug("eeee onReceive: " + DeviceUtils.isWhatsNewShown());
                DeviceUtils.getPrefs().edit().putBoolean("sp_key_whats_new", false).apply();
                DeviceUtils.logDebug("eeee onReceive afterSet: " + DeviceUtils.isWhatsNewShown());
                e_2.b().e(new EventWhatsNewSPCleared());
                DeviceUtils.checkDeviceActive(context, null);
                DeviceUtils.clearUpgradeFlag();
            } catch (Exception e) {
                c_2.d(e, e);
            }
        } catch (Exception e1) {
            c_2.d(e1, e1);
        }
    }
}

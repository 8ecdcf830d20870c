/*
 * Background WorkManager job that either launches UpgradeActivity directly, when needsUpgrade says
 * so, or sends an asynchronous checkVersion request with the device id, whose reply goes to
 * MultiRoleAdapter with code 19. It clears the device id and reports success in both cases.
 */
package com.veldalor.bravonix.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.MultiRoleAdapter;

import com.veldalor.bravonix.UpgradeActivity;

import app.device.DeviceUtils;

public class VersionCheckWorker extends Worker {
    public final Context context;
    public VersionCheckWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public final Result doWork() {
        final Context finalContext = context;
        if (DeviceUtils.needsUpgrade(finalContext)) {
            Intent upgradeIntent = new Intent(finalContext, UpgradeActivity.class);
            // NEW_TASK is needed from a non-Activity context; NO_HISTORY and EXCLUDE_FROM_RECENTS
            // keep the screen out of the back stack and the recents list.
            upgradeIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finalContext.startActivity(upgradeIntent);
        } else {
            DeviceUtils.getApiService().checkVersion(DeviceUtils.getDeviceId()).enqueue(
                    new MultiRoleAdapter(19, this)
            );
        }
        // This runs right after enqueue, before the asynchronous reply arrives; the id was already
        // read into the request.
        DeviceUtils.clearDeviceId();
        // Success is returned on both paths, so WorkManager never retries this work.
        return Result.success();
    }
}

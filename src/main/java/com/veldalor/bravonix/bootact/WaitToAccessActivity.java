package com.veldalor.bravonix.bootact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.veldalor.bravonix.R;

import app.device.DeviceUtils;

/**
 * Waits, after the setup asked the device's add-on for access, until the app's access service
 * runs, then closes. If the add-on has not switched it on within a few seconds, the accessibility
 * settings open so that the user can.
 */
public class WaitToAccessActivity extends Activity {
    private static final long CHECK_INTERVAL_MS = 1000L;
    private static final int CHECKS_BEFORE_SETTINGS = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::checkAccess;
    private int checks;
    private boolean settingsOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_to_access);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(check);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(check);
        super.onPause();
    }

    private void checkAccess() {
        if (DeviceUtils.isAccessServiceRecentlyActive()) {
            finish();
            return;
        }
        checks++;
        if (checks >= CHECKS_BEFORE_SETTINGS && !settingsOpened) {
            settingsOpened = true;
            startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
            return;
        }
        handler.postDelayed(check, CHECK_INTERVAL_MS);
    }
}

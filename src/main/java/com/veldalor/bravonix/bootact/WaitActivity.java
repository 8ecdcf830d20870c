package com.veldalor.bravonix.bootact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.veldalor.bravonix.R;

import app.device.DeviceUtils;

/**
 * Shown after a successful payment until the server reports the device active; then the app starts
 * as from the launcher. The server is asked every 10 s while the screen is in front.
 */
public class WaitActivity extends Activity {
    private final Handler handler = new Handler();
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            // Recreates this activity when the device's state changes.
            DeviceUtils.checkDeviceActive(WaitActivity.this, WaitActivity.this);
            handler.postDelayed(this, 10000L);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceUtils.isDeviceActive()) {
            startActivity(new Intent(this, LoadingActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_wait);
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
}

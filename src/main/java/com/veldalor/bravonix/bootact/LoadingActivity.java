package com.veldalor.bravonix.bootact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.UniRegActivity;

import app.device.DeviceUtils;

/**
 * The launcher aliases point here: a device without an active licence goes through registration,
 * any other opens the store.
 */
public class LoadingActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DeviceUtils.isLicenseActive() ? Gen2Activity.class : UniRegActivity.class));
        finish();
    }
}

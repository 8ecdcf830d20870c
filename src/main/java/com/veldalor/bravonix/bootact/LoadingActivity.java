package com.veldalor.bravonix.bootact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.device.DeviceUtils;

/**
 * The launcher aliases point here: a device whose filter is not active goes through registration,
 * any other opens the store.
 */
public class LoadingActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next = new Intent();
        next.setClassName(this, DeviceUtils.isFilterActive()
                ? "com.veldalor.bravonix.Gen2Activity" : "com.veldalor.bravonix.UniRegActivity");
        startActivity(next);
        finish();
    }
}

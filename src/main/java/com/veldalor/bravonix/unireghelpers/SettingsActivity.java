package com.veldalor.bravonix.unireghelpers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UniRegActivity;

import app.device.DeviceUtils;

/**
 * The drawer's settings: this device's identifier and the app version, and the permission setup
 * (UniRegActivity in quick mode).
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.tv_device_id)).setText(getString(R.string.settingsDeviceId, DeviceUtils.getDeviceId()));
        ((TextView) findViewById(R.id.tv_app_version)).setText(getString(R.string.settingsVersion, DeviceUtils.getVersionName(this)));
        findViewById(R.id.btn_setup).setOnClickListener(view -> {
            Intent intent = new Intent(this, UniRegActivity.class);
            intent.putExtra("argQuickMode", true);
            startActivity(intent);
        });
    }
}

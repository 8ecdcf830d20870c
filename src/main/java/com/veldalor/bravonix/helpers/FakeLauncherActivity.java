/*
 * Sets the fake launcher layout and finishes inside onCreate, so it closes right after it starts
 * and never remains as a launcher screen.
 */
package com.veldalor.bravonix.helpers;

import android.os.Bundle;

import com.veldalor.bravonix.R;

import android.app.Activity;

public class FakeLauncherActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_launcher);
        finish();
    }
}

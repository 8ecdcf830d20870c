/*
 * Sets its layout, passes the intent's boolean extra upgrade_type_arg_key (false when absent) to
 * SharedState.downloadUpgrade, and finishes within onCreate.
 */
package com.veldalor.bravonix;

import android.app.Activity;
import android.os.Bundle;

import app.cache.SharedState;

public class UpgradeActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);

        SharedState.downloadUpgrade(this,getIntent().getBooleanExtra("upgrade_type_arg_key", false));

        finish();
    }
}

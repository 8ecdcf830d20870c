/*
 * Shows the renewal screen and requests current prices on every creation, handing the response to
 * a MultiRoleAdapter tagged 11 together with this activity.
 */
package com.veldalor.bravonix.chromereg;

import android.app.Activity;
import android.os.Bundle;

import app.core.MultiRoleAdapter;

import com.veldalor.bravonix.R;

import app.device.DeviceUtils;

public class ChromeRenewActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_renew);

        DeviceUtils.getApiService().getPrices().enqueue(new MultiRoleAdapter(
                11, this));
    }

}

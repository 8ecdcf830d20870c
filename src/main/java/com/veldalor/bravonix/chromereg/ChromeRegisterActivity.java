/*
 * Registers safe browsing for the browser. On creation it either fetches prices, when
 * SharedState.prices is null, or sends a Rivhit request built from the cached Chrome price;
 * responses go to callback objects tagged 10 or 12. The activity stays subscribed to the default
 * EventBus from onCreate to onDestroy. When an EventUserSettingsRefreshed event shows that safe
 * browsing is active, it opens the default browser and closes itself.
 */
package com.veldalor.bravonix.chromereg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import app.callbacks.ProgressListener;

import app.core.MultiRoleAdapter;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.EventUserSettingsRefreshed;
import com.veldalor.bravonix.model.rivhit.RivhitRequest;

import app.cache.SharedState;

import app.device.DeviceUtils;

public class ChromeRegisterActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_register);
        // The bus holds subscribers until they unregister, so this call must be paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The Rivhit request needs PriceChrome, so with no cached prices this branch only fetches
        // them, and the result goes to the adapter tagged 10.
        if (SharedState.prices == null) {
            DeviceUtils.getApiService().getPrices().enqueue(new MultiRoleAdapter(
                    10, this));
        }  else {
            DeviceUtils.getRivhitService().sendRivhitRequest(
                    new RivhitRequest().initChromeRivhitRequest(
                            false, false, false, SharedState.prices.PriceChrome
                    )
            ).enqueue(new ProgressListener(
                    12, this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventUserSettingsRefreshed event) {
        // An event that finds safe browsing still inactive is ignored and the screen stays open.
        if (SharedState.getUserSettings(false, false).isSafeBrowsingActive()) {
            DeviceUtils.launchDefaultBrowser();
            // finishAndRemoveTask exists only from API 21; on older versions finish closes the
            // activity but leaves its task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
        SharedState.getUserSettings(true, false);
    }

}

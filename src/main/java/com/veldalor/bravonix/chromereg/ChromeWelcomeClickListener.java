package com.veldalor.bravonix.chromereg;

import android.content.Intent;
import android.view.View;

import app.device.DeviceUtils;

/**
 * The button of ChromeWelcome: with a registration pending it opens ChromeRegisterActivity;
 * otherwise it opens the safe browser, or its store page when the browser is not installed.
 */
public final class ChromeWelcomeClickListener implements View.OnClickListener {
    public final ChromeWelcome activity;

    public ChromeWelcomeClickListener(ChromeWelcome activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.registrationPending) {
            activity.startActivity(new Intent(activity, ChromeRegisterActivity.class));
            return;
        }
        String browser = DeviceUtils.isNotFirefoxBrowser() ? "com.android.chrome" : "org.mozilla.firefox";
        if (DeviceUtils.isPackageInstalled(browser)) {
            DeviceUtils.launchDefaultBrowser();
        } else {
            DeviceUtils.openPlayStoreApp(activity, browser, false);
        }
    }
}

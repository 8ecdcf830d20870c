/*
 * Entry screen for browser registration. Without an active filter it sends the user to
 * LoadingActivity and stops. Otherwise it shows the yearly price, taken from SharedState or
 * fetched asynchronously with the TextView passed to an ActionRouter tagged 15. It then checks
 * that the expected browser is installed: with safe browsing already active it launches the
 * default browser, else it relabels the button and marks registration as pending. The click
 * listener is built with this activity.
 */
package com.veldalor.bravonix.chromereg;

import app.holder.ActionRouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.bootact.LoadingActivity;

import app.cache.SharedState;

import app.device.DeviceUtils;

public class ChromeWelcome extends Activity {

    public static final int NO_REQUEST = 0;

    public BootstrapButton registerButton;
    /**
     * Becomes true only when the matching browser is installed and safe browsing is not yet
     * active; in every other case it stays false.
     */
    public boolean registrationPending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chrome_welcome);

        if (!DeviceUtils.isFilterActive()) {
            startActivity(new Intent(this, LoadingActivity.class));
            finish();
            // finish does not stop onCreate, so without this return the price and browser checks
            // would still run on a closing activity.
            return;
        }

        /// set add price
        TextView addPriceView = findViewById(R.id.tv_chrome_add_price);
        if (SharedState.prices != null) {
            bindPrice(addPriceView);
        } else {
            DeviceUtils.getApiService().getPrices().enqueue(
                    new ActionRouter(
                            15, this, addPriceView, false));
        }

        registerButton = findViewById(R.id.btn_reg);

        // checks if browser installed
        if (     DeviceUtils.isNotFirefoxBrowser() && DeviceUtils.isPackageInstalled("com.android.chrome") ||
                (!DeviceUtils.isNotFirefoxBrowser() && DeviceUtils.isPackageInstalled("org.mozilla.firefox"))) {
            // browser installed
            // if registered - launch
            if (SharedState.getUserSettings(true, false).isSafeBrowsingActive()) {
                DeviceUtils.launchDefaultBrowser();
            } else {
                registerButton.setText(R.string.registration);
                registrationPending = true;
            }
        }

        registerButton.setOnClickListener(
                new ChromeWelcomeClickListener
                        (this));

    }

    /**
     * Requires SharedState.prices to be non-null; with a PriceChrome of 50 the text reads
     * chrome_explain3, then "50 ₪ ", then perYear.
     */
    public final void bindPrice(TextView addPriceView) {
        addPriceView.setText(
                getString(R.string.chrome_explain3) + " " +
                        SharedState.prices.PriceChrome + " \u20aa " + getString(R.string.perYear)
        );
    }

}

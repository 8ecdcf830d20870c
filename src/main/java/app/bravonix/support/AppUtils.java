/*
 * Handles the responses and failures of several Retrofit calls through one callback class, with
 * the integer type choosing the branch. Successful bodies are cast to the type each branch
 * expects. They are then written into static SharedState fields and saved in a store transaction,
 * or used to switch between two loading activities and record that choice in preferences, or
 * compared against an installed package's version code. Because of these casts, an instance must
 * only be attached to a call whose body matches its type, or a ClassCastException follows.
 * Failures are printed, recorded with Crashlytics, or dropped, again by type.
 */
package app.bravonix.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StoreInit;
import app.device.StoreRunnable;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.model.GeneralSettings;
import com.veldalor.bravonix.model.Prices;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * The type field picks the branch taken in onFailure and onResponse.
 */
public class AppUtils implements Callback {
    /**
     * Set only by the constructor. Values 18, 19, 20, 21 and 23 have their own branches, and every
     * other value, including 0, takes the default branches (prices in onResponse, record then
     * print in onFailure).
     */
    public int type;

    /**
     * The flag argument is accepted but never stored or read.
     */
    public AppUtils(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Types 18 to 20 only print the trace, and 21 prints it and records it with Crashlytics.
     * Type 23 ignores the failure, and any other type records it and then prints it.
     */
    @Override
    public void onFailure(final Call call, final Throwable error) {
        switch (this.type) {
            case 18: {
                error.printStackTrace();
                return;
            }
            case 19: {
                error.printStackTrace();
                return;
            }
            case 20: {
                error.printStackTrace();
                return;
            }
            case 21: {
                error.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(error);
                return;
            }
            // A failed version lookup is dropped silently, so SP_KEY_CHROME_NEED_PGRADE keeps
            // whatever value it already had.
            case 23: {
                break;
            }
            default: {
                FirebaseCrashlytics.getInstance().recordException(error);
                error.printStackTrace();
                break;
            }
        }
    }

    /**
     * Retrofit calls this for error HTTP statuses too, where body() is null, so every body-reading
     * branch then does nothing, while type 21 still logs.
     */
    @Override
    public void onResponse(final Call call, final Response response) {
        switch (this.type) {
            case 18: {
                final Object data = response.body();
                // A non-empty list enables the Lite loading activity, while null or empty enables
                // the default one.
                if (data != null && ((List) data).size() > 0) {
                    DeviceUtils.log("activateLiteKP: ");
                    // Both branches use DONT_KILL_APP, so switching the enabled loading activity
                    // does not stop the running process.
                    App.context.getPackageManager()
                            .setComponentEnabledSetting(new ComponentName("com.veldalor.bravonix",
                            "com.veldalor.bravonix.bootact.LoadingActivityDefault"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.context.getPackageManager()
                            .setComponentEnabledSetting(new ComponentName("com.veldalor.bravonix",
                            "com.veldalor.bravonix.bootact.LoadingActivityKPLite"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    // Both branches prefetch the same two images into Picasso's cache, so they are
                    // warmed whichever activity ends up enabled.
                    Picasso.get().load("https://media.example/safety/logo.png").fetch();
                    Picasso.get().load("https://media.example/mobile1/1.png").fetch();
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    final SharedPreferences.Editor editor = DeviceUtils.getPrefs().edit();
                    editor.putBoolean("sp_key_iskpLite", true);
                    editor.apply();
                }
                else {
                    DeviceUtils.log("deactivateLiteKP: ");
                    App.context.getPackageManager()
                            .setComponentEnabledSetting(new ComponentName("com.veldalor.bravonix",
                            "com.veldalor.bravonix.bootact.LoadingActivityKPLite"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.context.getPackageManager()
                            .setComponentEnabledSetting(new ComponentName("com.veldalor.bravonix",
                            "com.veldalor.bravonix.bootact.LoadingActivityDefault"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    Picasso.get().load("https://media.example/safety/logo.png").fetch();
                    Picasso.get().load("https://media.example/mobile1/1.png").fetch();
                    final SharedPreferences.Editor editor = DeviceUtils.getPrefs().edit();
                    editor.putBoolean("sp_key_iskpLite", false);
                    editor.apply();
                }
                return;
            }
            case 19: {
                final Object data = response.body();
                if (data != null) {
                    // The settings are stored before the store task runs. A failed store is
                    // reported and leaves the stored value in place.
                    SharedState.generalSettings = (GeneralSettings) data;
                    try {
                        StoreInit.store.runInTx(new StoreRunnable(6));
                    }
                    catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                return;
            }
            case 20: {
                final Object data = response.body();
                if (data != null) {
                    // The cast is unchecked, so the list's element types are not verified at this
                    // point.
                    SharedState.screenBlockCache = (List) data;
                    try {
                        StoreInit.store.runInTx(new StoreRunnable(3));
                    }
                    catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                return;
            }
            case 21: {
                // Logs the raw response summary, such as status and URL, without reading the body.
                DeviceUtils.log("onResponse: " + response.raw().toString());
                return;
            }
            case 23: {
                final Object data = response.body();
                if (data != null) {
                    final Context context = App.context;
                    // Used when the package lookup throws, for example when the package is absent.
                    // With the package missing, a required 90000 stores nothing, and only a
                    // required value above 99999 is stored.
                    int versionCode = 99999;
                    try {
                        versionCode = context.getPackageManager().getPackageInfo("com.android.chrome", 0).versionCode;
                    }
                    catch (Exception ignored) {
                    }
                    final Integer requiredVersion = (Integer) data;
                    // Installed 500 and required 600 stores 600, while equal values store nothing.
                    // A stored value is never cleared here, even once the installed version
                    // catches up.
                    if (requiredVersion.intValue() > versionCode) {
                        final SharedPreferences.Editor editor = DeviceUtils.getPrefs().edit();
                        editor.putInt("SP_KEY_CHROME_NEED_PGRADE", requiredVersion);
                        editor.apply();
                    }
                }
                return;
            }
            default: {
                final Object data = response.body();
                if (data != null) {
                    DeviceUtils.log("getPrices: " + data);
                    // Unlike types 19 and 20, prices are only kept in SharedState, and no store
                    // transaction runs.
                    SharedState.prices = (Prices) data;
                }
                return;
            }
        }
    }
}

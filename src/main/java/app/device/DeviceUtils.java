package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.veldalor.bravonix.App;

/**
 * The device's state (registration, variant markers, preferences), its log, and the app's server
 * services.
 */
public final class DeviceUtils {
    public static final String TAG = "Bravonix";

    private DeviceUtils() {
    }

    public static SharedPreferences getPrefs() {
        return App.context.getSharedPreferences("sp_keyu_uni2322", Context.MODE_PRIVATE);
    }

    /** The filter is active once registration has marked the device as registered. */
    public static boolean isFilterActive() {
        return getPrefs().getBoolean("sp_key_is_regd_uni", false);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}

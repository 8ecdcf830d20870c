package app.util;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult with
     * requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

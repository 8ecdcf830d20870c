package control;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.Bundle;

/**
 * Package-level device-owner actions used by DpmManagerImpl.
 */
public final class AppControl {
    private AppControl() {
    }

    /** Unhides the package; true when the platform changed its hidden state. */
    public static boolean enableApp(DevicePolicyManager dpm, ComponentName admin, String packageName) {
        return dpm.setApplicationHidden(admin, packageName, false);
    }

    /** Hides the package (it stays installed but cannot be launched); true when the platform hid it. */
    public static boolean disableApp(DevicePolicyManager dpm, ComponentName admin, String packageName) {
        return dpm.setApplicationHidden(admin, packageName, true);
    }

    /** Replaces the package's application restrictions with an empty set. */
    public static void clearApplicationRestrictions(DevicePolicyManager dpm, ComponentName admin, String packageName) {
        dpm.setApplicationRestrictions(admin, packageName, new Bundle());
    }
}

package app.device;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

/**
 * Runtime-permission policy for device-owner commands.
 */
public final class PolicyHelper {
    private PolicyHelper() {
    }

    /** Sets the grant state (DevicePolicyManager.PERMISSION_GRANT_STATE_*) of one permission of a package. */
    public static boolean setPermissionGrant(DevicePolicyManager dpm, ComponentName admin, String packageName,
            String permission, int grantState) {
        return dpm.setPermissionGrantState(admin, packageName, permission, grantState);
    }
}

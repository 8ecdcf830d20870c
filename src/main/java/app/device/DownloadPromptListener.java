package app.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Closing action of WebDownloadListener's "download manager inactive" notice: opens the settings
 * page of the disabled package so that the user can enable it again. Role 0 is the downloads UI,
 * any other role the download provider.
 */
public final class DownloadPromptListener implements DialogInterface.OnDismissListener {
    public final WebDownloadListener owner;
    public final int role;

    public DownloadPromptListener(WebDownloadListener owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        String packageName;
        switch (role) {
            case 0:
                packageName = "com.android.providers.downloads.ui";
                break;
            default:
                packageName = "com.android.providers.downloads";
                break;
        }
        try {
            owner.webActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}

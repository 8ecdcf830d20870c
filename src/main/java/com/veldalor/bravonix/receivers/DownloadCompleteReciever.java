/*
 * Downloads files through the system DownloadManager and acts on their completion broadcasts.
 * enqueueDownload stores each Download in the shared SharedState.g2AppsById map under the id
 * DownloadManager returns. onReceive looks that id up and removes it, then installs an APK, opens
 * any other file, or re-enqueues the download on failure. An id that was never stored through
 * enqueueDownload is ignored. installApk tries a root install first and falls back to the system
 * installer.
 */
package com.veldalor.bravonix.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.Download;

import app.cache.SharedState;

import java.io.File;
import java.util.HashMap;

import app.device.DeviceUtils;

public class DownloadCompleteReciever extends BroadcastReceiver {

    /**
     * Because && binds tighter than ||, the condition reads (no keyboard file and not a system
     * app) or root install failed, so installApkAsRoot is attempted only when at least one of the
     * first two checks holds.
     */
    public static void installApk(Context context, File apkFile, boolean hasKeyboard) {
        // falls back to the system installer when the silent install is not available or fails
        if (!DeviceUtils.hasKeyboardFile() && !DeviceUtils.isSystemBravonixApp(context) || !DeviceUtils.installApkAsRoot(apkFile)) {
            // With hasKeyboard true, no installer screen is launched; only a failure toast is
            // shown.
            if (hasKeyboard) {
                Toast.makeText(context, R.string.installFailed, Toast.LENGTH_SHORT).show();
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".com.veldalor.fileprovider", apkFile);
                Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                installIntent.setData(contentUri);
                // The read-permission flag lets the installer open the content URI, and NEW_TASK
                // is required because the context need not be an Activity.
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(installIntent);
            } else {
                // Before N the plain file URI is passed with the APK MIME type through
                // ACTION_VIEW.
                Intent promptInstall = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(promptInstall);
            }
        } else {
            // Reached only when installApkAsRoot returned true.
            Toast.makeText(App.context, App.context.getString(R.string.insall_comlete_toast), Toast.LENGTH_LONG).show();
        }
    }

    public static void enqueueDownload(Download download) {
        // The count rises before every enqueue, including retries. If a Download starts at 0, the
        // first enqueue makes it 1 and onReceive retries at 1, 2 and 3, giving at most four
        // attempts.
        download.retries++;

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download.url));
        request.setDescription(App.context.getString(R.string.downloading3dots));
        request.setTitle(download.fileName);

        // onReceive rebuilds this same path from fileName, so the two must stay in step.
        request.setDestinationUri(Uri.fromFile(new File(SharedState.getAppFilePath().getPath() + "/" + download.fileName)));

        DownloadManager manager = (DownloadManager) App.context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        if (SharedState.g2AppsById == null)
            SharedState.g2AppsById = new HashMap<>();
        // The DownloadManager id is the key the completion broadcast carries back.
        SharedState.g2AppsById.put(id, download);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        try {
            if(SharedState.g2AppsById!=null && SharedState.g2AppsById.size()!=0) {
                long downloadId= intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
                if(downloadId!=-1) {
                    Download app = SharedState.g2AppsById.get(downloadId);
                    // The entry is removed before the outcome is checked, so each id is handled
                    // once; a retry gets a new id from enqueueDownload.
                    SharedState.g2AppsById.remove(downloadId);
                    if(app!=null) {
                        File file = new File(SharedState.getAppFilePath().getPath() + "/" + app.fileName);
                        // A missing file or an action without "complete" is treated as a failure
                        // and falls through to the retry branch.
                        if(file.exists() && intent.getAction().toLowerCase().contains("complete")) {
                            if(app.fileName.endsWith(".apk")) {
                                installApk(context, file, DeviceUtils.hasKeyboardFile());
                                // On keyboard-file devices the APK is deleted once the install
                                // attempt returns.
                                if(DeviceUtils.hasKeyboardFile() && file.exists())
                                    file.delete();
                            } else {
                                DeviceUtils.openFile(context, file, app.fileName);
                            }
                        }
                        else if (app.retries<4) {
                            enqueueDownload(app);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is recorded to Crashlytics and swallowed, so the receiver never
            // throws.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}

/*
 * Handles the G2AppActivity buttons, with one listener instance per kind. Kind 0 stops tracking
 * the running download and refreshes the screen, kind 1 opens the app's store page, and any other
 * kind starts the download and logs its URL to the server. The activity's downloadId ties the
 * paths together: the start path sets it and kind 0 acts only when it is positive.
 */
package app.cache;

import android.view.View;
import android.widget.Toast;

import com.veldalor.bravonix.G2AppActivity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.G2App;
import com.veldalor.bravonix.model.LogEntry;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.device.DeviceUtils;
import app.bravonix.support.AppUtils;
import app.tasks.TaskRunnable;

public final class G2AppClickListener implements View.OnClickListener {
    public final G2AppActivity activity;
    public final int kind;

    public G2AppClickListener(G2AppActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                long downloadId = activity.downloadId;
                // Zero or a negative id means no download was recorded, so the click is ignored.
                if (downloadId > 0) {
                    // The shared map is keyed by download id, so removing this key drops the entry
                    // for this screen's download before the progress row is hidden.
                    SharedState.g2AppsById.remove(Long.valueOf(downloadId));
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.updateDownloadState();
                    return;
                }
                return;
            case 1:
                DeviceUtils.openPlayStoreApp(activity, activity.app.pkg, false);
                return;
            default:
                try {
                    // The screen switches to the downloading state before startDownload runs. If
                    // that throws, a failure toast follows and the state is shown anew.
                    Toast.makeText(activity, activity.getResources().getString(R.string.starting_download), Toast.LENGTH_SHORT).show();
                    activity.downloadButton.setText(R.string.downloading3dots);
                    activity.downloadButton.setEnabled(false);
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    activity.progressBar.setProgress(5);
                    G2App g2App = activity.app;
                    // The returned id is what kind 0 later looks up. This listener is handed to
                    // the TaskRunnable given to the download.
                    activity.downloadId = DeviceUtils.startDownload(g2App.download, activity.progressBar, new TaskRunnable(19, this), g2App.name, activity.getString(R.string.downloadOngoing));
                    // The log request is queued asynchronously, so the click returns without
                    // waiting for the server.
                    DeviceUtils.getApiService().sendLog(DeviceUtils.getDeviceId(), new LogEntry("application", "", "", activity.app.download)).enqueue(new AppUtils(21, false));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Toast.makeText(activity, R.string.downloadFailed, Toast.LENGTH_LONG).show();
                    activity.updateDownloadState();
                    return;
                }
        }
    }
}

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

/**
 * Kind 0 drops the tracked download, 1 opens the store page for the app's package, and any other
 * kind starts a download.
 */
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
                G2AppActivity g2AppActivity = this.activity;
                long downloadId = g2AppActivity.downloadId;
                // Nothing happens while downloadId is 0 or less, which means no download was
                // started from this screen.
                if (downloadId > 0) {
                    // Keys are Long, so the id is boxed as Long; an Integer key would never match.
                    SharedState.g2AppsById.remove(Long.valueOf(downloadId));
                    g2AppActivity.progressLayout.setVisibility(View.GONE);
                    g2AppActivity.updateDownloadState();
                    return;
                }
                return;
            case 1:
                G2AppActivity g2AppActivity2 = this.activity;
                DeviceUtils.openPlayStoreApp(g2AppActivity2, g2AppActivity2.app.pkg, false);
                return;
            default:
                G2AppActivity g2AppActivity3 = this.activity;
                try {
                    // The screen switches to the downloading state before startDownload runs. If
                    // that throws, a failure toast follows and the state is shown anew.
                    Toast.makeText(g2AppActivity3, g2AppActivity3.getResources().getString(R.string.starting_download), Toast.LENGTH_SHORT).show();
                    g2AppActivity3.downloadButton.setText(R.string.downloading3dots);
                    g2AppActivity3.downloadButton.setEnabled(false);
                    g2AppActivity3.progressLayout.setVisibility(View.VISIBLE);
                    g2AppActivity3.progressBar.setProgress(5);
                    G2App g2App = g2AppActivity3.app;
                    g2AppActivity3.downloadId = DeviceUtils.startDownload(g2App.download, g2AppActivity3.progressBar, new TaskRunnable(19, this), g2App.name, g2AppActivity3.getString(R.string.downloadOngoing));
                    // The log is sent only after startDownload returned.
                    DeviceUtils.getApiService().sendLog(DeviceUtils.getDeviceId(), new LogEntry("application", "", "", g2AppActivity3.app.download)).enqueue(new AppUtils(21, false));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Toast.makeText(g2AppActivity3, R.string.downloadFailed, Toast.LENGTH_LONG).show();
                    g2AppActivity3.updateDownloadState();
                    return;
                }
        }
    }
}

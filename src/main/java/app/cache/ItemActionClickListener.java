/*
 * Handles taps whose targets arrive as two untyped objects chosen by action: a log toggle in the
 * right drawer, a web search box, starting the AccessService guide from a downloaded step list,
 * and opening an app folder or a single app page. Folders and apps reach their activities through
 * the static SharedHolder.sharedInstance, which is set just before each start. On an active
 * device, opening an app whose free is 0 shows a demo dialog instead of the app page.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.G2AppActivity;
import com.veldalor.bravonix.G2AppFolderActivity;
import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebSearchActivity;
import com.veldalor.bravonix.model.AppFolder;
import com.veldalor.bravonix.model.G2App;
import com.veldalor.bravonix.services.AccessService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.adapters.AppModel;
import app.device.DeviceUtils;
import dialogs.InfoDialogFragment;
import app.holder.ActionRouter;
import app.device.StoreRunnable;
import app.tasks.DelayedRunnable;
import app.util.ShareUtils;

import java.io.File;
import java.util.List;

import retrofit2.Response;

/**
 * The types of first and second depend on action. Action 0 takes Gen2Activity and TextView, 1
 * takes WebSearchActivity and EditText, 2 takes ActionRouter and Response, and 3 takes AppModel and
 * AppFolder. Any other value takes AppModel and G2App, and a mismatched pair throws
 * ClassCastException.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public ItemActionClickListener(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        switch (this.action) {
            case 0:
                // logToFile works as a two-step log toggle. When it is set, it is cleared
                // and any existing log files are shared. When it is clear, the old ksLogs.txt is
                // deleted and the flag is set, and the label always shows the next step.
                if (SharedState.logToFile) {
                    SharedState.logToFile = false;
                    // Both logs are under the external cache directory. Each existing file is
                    // shared by its own call, so one tap can start up to two shares.
                    File logFile = new File(App.context.getExternalCacheDir() + "/ksLogs.txt");
                    if (logFile.exists()) {
                        ShareUtils.shareFile((Gen2Activity) first, logFile);
                    }
                    File chromeLogFile = new File(App.context.getExternalCacheDir() + "/KosherChromeLog.txt");
                    if (chromeLogFile.exists()) {
                        ShareUtils.shareFile((Gen2Activity) first, chromeLogFile);
                    }
                    ((TextView) second).setText(R.string.activeLogs);
                } else {
                    // Only ksLogs.txt is deleted here and the Chrome log is left in place. A
                    // failed delete is printed and does not stop the toggle.
                    try {
                        File logFile = new File(App.context.getExternalCacheDir() + "/ksLogs.txt");
                        if (logFile.exists()) {
                            logFile.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SharedState.logToFile = true;
                    ((TextView) second).setText(R.string.sendLogs);
                }
                ((Gen2Activity) first).drawerLayout.closeDrawer(Gravity.RIGHT);
                return;
            case 1:
                String query = ((EditText) second).getText().toString();
                // isEmpty is true only for null or zero length, so a query of spaces still opens
                // the browser.
                if (!TextUtils.isEmpty(query)) {
                    DeviceUtils.logDebug(query);
                    WebSearchActivity.openInBrowser((WebSearchActivity) first, query);
                    return;
                }
                return;
            case 2:
                // Overlay permission is only checked on API 23 and up. Without it, the user is
                // sent to this package's overlay settings and the guide does not start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !DeviceUtils.canDrawOverlay((Activity) ((ActionRouter) first).source)) {
                    Activity activity = (Activity) ((ActionRouter) first).source;
                    Toast.makeText(activity, R.string.confirmDraw, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                    // EXCLUDE_FROM_RECENTS keeps the settings screen out of the recent-apps list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivity(intent);
                    return;
                }
                DeviceUtils.logDebug("mMiuiOps = -1");
                // All three static fields are set before showNextGuideStep is called. A null
                // response body stores a null step list.
                AccessService.lastGuideStep = -1;
                AccessService.guideSteps = (List) ((Response) second).body();
                AccessService.guideActivity = (Activity) ((ActionRouter) first).source;
                DeviceUtils.showNextGuideStep();
                // StoreRunnable 12 runs after 120000 ms, which is two minutes, on the looper of
                // the thread that handled the click.
                new Handler().postDelayed(new StoreRunnable(12), 120000L);
                return;
            case 3:
                // The folder goes through a static field, not the intent, and the next folder or
                // app opened overwrites it.
                SharedHolder.sharedInstance = (AppFolder) second;
                Intent folderIntent = new Intent((FragmentActivity) ((AppModel) first).host, G2AppFolderActivity.class);
                FragmentActivity host = (FragmentActivity) ((AppModel) first).host;
                host.startActivity(folderIntent);
                // overridePendingTransition has to follow startActivity to apply the reversed
                // slide to this launch.
                host.overridePendingTransition(R.anim.slide_in_rev, R.anim.slide_out_rev);
                return;
            default:
                G2App g2App = (G2App) second;
                try {
                    Context context = App.context;
                    // Example: an inactive device opens the app page whatever free holds. An
                    // active device opens it for free 1, and an active device with free 0 gets the
                    // demo dialog.
                    if (!DeviceUtils.isDeviceActive() || g2App.free != 0) {
                        SharedHolder.sharedInstance = g2App;
                        ((AppModel) first).host.startActivity(new Intent(((AppModel) first).host, G2AppActivity.class));
                        ((AppModel) first).host.overridePendingTransition(R.anim.slide_in_rev, R.anim.slide_out_rev);
                        return;
                    }
                    InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                    boolean keyboardDemo = false;
                    // With the keyboard file present, "_keyboard" is inserted before ".html" in
                    // the page name.
                    if (DeviceUtils.hasKeyboardFile()) {
                        keyboardDemo = true;
                    }
                    infoDialogFragment.url = "https://store.example/mobile/demo" + (keyboardDemo ? "_keyboard" : "") + ".html";
                    infoDialogFragment.buttonText = ((AppModel) first).host.getString(R.string.toreg);
                    // DelayedRunnable 6 receives this listener and becomes the dialog's register
                    // action.
                    infoDialogFragment.registerAction = new DelayedRunnable(6, this);
                    infoDialogFragment.show(((AppModel) first).host.getFragmentManager(), null);
                    return;
                } catch (Exception e) {
                    // A failure inside the try, such as a wrong host type, is recorded and the tap
                    // does nothing more.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
        }
    }
}

/*
 * Loads the app menu in the background and moves Gen2Activity's progress bar while it runs.
 * onPreExecute shows the bar and schedules TaskRunnable 22 after 200 ms. doInBackground can first
 * build the menu from stored lists and then downloads folders, then apps. A full download sets
 * succeeded, saves both lists through StoreInit.store.runInTx and builds the menu from them. Any
 * failure falls back to the stored lists in createMenu. onPostExecute clears the activity's
 * initialized flag, drops pending uiHandler callbacks, shows either the menu or the try-again
 * button, and posts EventMenuReady.
 */
package app.cache;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.EventMenuReady;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import app.device.DeviceUtils;
import app.device.StoreInit;
import app.tasks.TaskRunnable;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

public final class MenuLoadTask extends AsyncTask {
    public final Gen2Activity activity;
    /**
     * Set only when the apps response has a body. It decides createMenu's data source and
     * onPostExecute's outcome.
     */
    public boolean succeeded = false;
    /**
     * Starts at 30 and becomes 80 after the apps reply. doInBackground publishes it after the
     * stored-list build.
     */
    public int progress = 30;
    /**
     * Bound to the looper of the thread that built the task. Callbacks posted here are cleared in
     * downloadMenu and again in onPostExecute.
     */
    public final Handler uiHandler = new Handler();
    public final boolean prepareCache;

    public MenuLoadTask(Gen2Activity gen2Activity, boolean prepareCache) {
        this.activity = gen2Activity;
        this.prepareCache = prepareCache;
    }

    // Lets other classes publish progress on this task.
    public static void publishProgressFor(MenuLoadTask task, Object[] values) {
        task.publishProgress(values);
    }

    public final void createMenu(List apps, List folders) {
        DeviceUtils.logDebug("createMenu: ");
        try {
            // Example: a failed download, or a successful one with null apps, reads both lists
            // from storage. Only null stored folders stop the build with a toast, and stored apps
            // may be null and are still passed on.
            if (!this.succeeded || apps == null || folders == null) {
                DeviceUtils.logDebug("createMenu: download failed, taking from sqlite");
                apps = SharedState.getG2Apps();
                folders = SharedState.getAppFolders();
                if (folders == null) {
                    // createMenu runs on the background thread, so the toast is posted to the UI
                    // thread.
                    this.activity.runOnUiThread(() -> Toast.makeText(this.activity, R.string.downloadFailure, Toast.LENGTH_SHORT).show());
                    return;
                }
            }
            // 95 and 100 bracket the build. An exception during the build is recorded and leaves
            // the bar at 95.
            publishProgress(new Integer[]{95});
            Gen2Activity.createMenuFromRawApps(this.activity, apps, folders);
            publishProgress(new Integer[]{100});
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void downloadMenu() {
        DeviceUtils.logDebug("downloadMenu ");
        publishProgress(new Integer[]{10});
        Response foldersResponse;
        Object foldersBody;
        try {
            // execute blocks, which is acceptable only because downloadMenu runs from
            // doInBackground.
            foldersResponse = DeviceUtils.getApiService().getFolders().execute();
            DeviceUtils.logDebug("getAppFolders onResponse: ");
            publishProgress(new Integer[]{30});
            foldersBody = foldersResponse.body();
            // A null body builds the fallback menu at once, then falls through so the error body
            // is logged below.
            if (foldersBody == null) {
                createMenu(null, null);
            }
        } catch (Exception e) {
            // A network or parsing failure builds the fallback menu and ends the download.
            createMenu(null, null);
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        if (foldersBody == null) {
            ResponseBody errorBody = foldersResponse.errorBody();
            if (errorBody == null) {
                // With no error body nothing more is logged, and the fallback menu is already
                // built.
                return;
            }
            try {
                DeviceUtils.logDebug("responseFolders.errorBody(): " + foldersResponse.code());
                // string consumes the body. An IOException is only printed, while any other
                // failure builds the fallback menu a second time.
                FirebaseCrashlytics.getInstance().log(errorBody.string());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                createMenu(null, null);
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return;
        }
        List folders = (List) foldersBody;
        try {
            // The first match wins. A vendor file gives 3 whatever else exists. Otherwise
            // keyboard2 gives 5. A keyboard file gives 2 with the nova file, 4 with the prosser
            // file, else 1. No match gives 0.
            boolean hasVendorFile = DeviceUtils.hasVendorFile();
            // Store variant sent along with the apps request
            int storeVariant = 0;
            if (hasVendorFile) {
                storeVariant = 3;
            } else if (DeviceUtils.hasKeyboard2()) {
                storeVariant = 5;
            } else if (DeviceUtils.hasKeyboardFile()) {
                if (DeviceUtils.hasNovaFile()) {
                    storeVariant = 2;
                } else {
                    storeVariant = DeviceUtils.hasProsserFile() ? 4 : 1;
                }
            }
            // The device id and the variant go with the request, and the call blocks this
            // background thread.
            Response appsResponse = DeviceUtils.getApiService().getApps(DeviceUtils.getDeviceId(), storeVariant).execute();
            this.progress = 80;
            // Clearing uiHandler stops the delayed fake progress once real progress reaches 80.
            this.uiHandler.removeCallbacksAndMessages(null);
            publishProgress(new Integer[]{80});
            DeviceUtils.logDebug("getApps onResponse: ");
            Object appsBody = appsResponse.body();
            if (appsBody != null) {
                // succeeded is set before saving, so a failed save still builds the menu from the
                // downloaded lists.
                this.succeeded = true;
                List apps = (List) appsBody;
                try {
                    StoreInit.store.runInTx(new MenuStoreRunnable(apps, folders));
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                createMenu(apps, folders);
                return;
            }
            // With no apps body, the menu is built from stored lists first and any error body is
            // logged afterwards.
            createMenu(null, null);
            ResponseBody errorBody = appsResponse.errorBody();
            if (errorBody == null) {
                return;
            }
            try {
                // The body can be read only once.
                String errorText = errorBody.string();
                FirebaseCrashlytics.getInstance().log(errorText);
                DeviceUtils.logDebug("responseApps.errorBody(): ".concat(errorText));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // If reporting the failure throws, the fallback build is attempted again.
            try {
                createMenu(null, null);
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception e2) {
                createMenu(null, null);
                e2.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e2);
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] values) {
        try {
            // prepareCache shows the stored menu before the network round trip. If that build
            // returns true, the second value 1 makes onProgressUpdate post EventMenuReady early.
            if (this.prepareCache) {
                DeviceUtils.logDebug("wc before create...");
                if (Gen2Activity.createMenuFromRawApps(this.activity, SharedState.getG2Apps(), SharedState.getAppFolders())) {
                    publishProgress(new Integer[]{Integer.valueOf(this.progress), 1});
                }
                DeviceUtils.logDebug("wc after create..");
            }
            // The download runs in both modes. Exceptions that escape it are printed, and the
            // result is always null.
            downloadMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        Gen2Activity gen2Activity = this.activity;
        // Clearing initialized lets the drawer's refresh start a new load.
        gen2Activity.initialized = false;
        // The fake progress (TaskRunnable 22) stops here too, so it cannot hide try again.
        this.uiHandler.removeCallbacksAndMessages(null);
        // A task that did not succeed shows try again even when createMenu built the menu from
        // stored lists.
        if (this.succeeded) {
            gen2Activity.showProgress(false);
        } else {
            gen2Activity.showTryAgain(true);
        }
        // EventMenuReady is posted on every completion, success or failure.
        EventBus.getDefault().post(new EventMenuReady());
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        DeviceUtils.logDebug("onPreExecute: ");
        this.activity.showProgress(true);
        // Runs 200 ms later with this task as payload. It is cancelled by either later clear if it
        // is still pending.
        this.uiHandler.postDelayed(new TaskRunnable(22, this), 200L);
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((Integer[]) values);
        // values[0] is the percentage, and every call in this class passes Integers.
        int percent = ((Integer) values[0]).intValue();
        Gen2Activity gen2Activity = this.activity;
        // Every update hides the try-again button.
        gen2Activity.tryAgainButton.setVisibility(View.GONE);
        // The bar only moves forward, and only while visible. For example, a cached 30 arriving
        // after 80 is ignored. API 24 and up animate the change.
        if (gen2Activity.progressBar.getVisibility() == View.VISIBLE && percent > gen2Activity.progressBar.getProgress()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                gen2Activity.progressBar.setProgress(percent, true);
            } else {
                gen2Activity.progressBar.setProgress(percent);
            }
        }
        // An optional second value of 1 signals that a menu has already been built.
        if (values.length > 1 && ((Integer) values[1]).intValue() == 1) {
            EventBus.getDefault().post(new EventMenuReady());
        }
    }
}

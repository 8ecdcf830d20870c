/*
 * Dispatches taps on the main activity's drawers and menu by an action number fixed at
 * construction. Most actions close a drawer and then open a web page, a settings or browse screen,
 * a dialog or a payment request. Action 0 refreshes the store: it clears cached files, re-checks
 * the device, re-registers the user, reloads settings and, unless a load is already running,
 * starts a MenuLoadTask. Gen2Activity.initialized marks a load in progress, and
 * MenuLoadTask.onPostExecute clears it again. Any action outside 0 to 16 opens the registration
 * activity.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.BrowseActivity;
import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UniRegActivity;
import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.model.rivhit.RivhitRequest;
import com.veldalor.bravonix.unireghelpers.SettingsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.callbacks.ProgressListener;
import app.device.DeviceUtils;
import app.device.StoreRunnable;
import app.dialogs.ActivateDialogFragment;
import app.dialogs.ReferFriendDialogFragment;
import app.tasks.TaskRunnable;

import java.io.File;

public final class DrawerMenuClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Every branch works on this activity. ConfirmClickListener and WallpaperResultRunnable reach
     * it by casting a TaskRunnable payload back to this class.
     */
    public final Gen2Activity activity;

    public DrawerMenuClickListener(Gen2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Gen2Activity gen2Activity = this.activity;
        switch (this.action) {
            case 0:
                // Items 14 and 15 pass Gravity.RIGHT here instead.
                gen2Activity.drawerLayout.closeDrawer(Gravity.START);
                DeviceUtils.logDebug("refresh store");
                Toast.makeText(gen2Activity, R.string.refreshingStore, Toast.LENGTH_LONG).show();
                try {
                    // Only the directory's direct entries are deleted. Any exception, including a
                    // null listing, is printed and the refresh goes on.
                    File kosherTempDir = SharedState.getAppFilePath();
                    if (kosherTempDir.isDirectory()) {
                        for (String file : kosherTempDir.list()) {
                            new File(kosherTempDir, file).delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These steps run after the files are cleared, whether or not the deletes
                // succeeded. pendingVpnCheck is only set here, not acted on.
                DeviceUtils.checkDeviceActive(gen2Activity, gen2Activity);
                gen2Activity.scheduleVersionCheck(true);
                gen2Activity.pendingVpnCheck = true;
                DeviceUtils.registerUser(gen2Activity, new StoreRunnable(9));
                SharedState.getTelegramFilters(true);
                SharedState.getUserSettings(true, false);
                // A tap while a load is running skips clearing the lists and does not start a
                // second task. Otherwise the flag is set first, so a quick second tap is also
                // skipped.
                if (!gen2Activity.initialized) {
                    gen2Activity.initialized = true;
                    SharedState.screenBlocks = null;
                    SharedState.storedItems = null;
                    SharedState.appFolders = null;
                    SharedState.g2Apps = null;
                    // prepareCache false skips the build from stored lists and goes straight to
                    // the download.
                    new MenuLoadTask(gen2Activity, false).execute(new Void[0]);
                }
                // This call runs whether or not a new load was started.
                Gen2Activity.fetchMdmCommands(gen2Activity);
                return;
            case 1:
                SharedState.startUpgrade(gen2Activity, false);
                return;
            case 2: {
                Intent intent = new Intent(gen2Activity, WebActivity.class);
                // Every web-page action passes the address under "url" together with
                // showBackBundleKey true. Only action 11 adds one more extra.
                intent.putExtra("url", "https://store.example/mobile1/8.html");
                intent.putExtra("showBackBundleKey", true);
                gen2Activity.startActivity(intent);
                return;
            }
            case 3:
                gen2Activity.startActivity(new Intent(gen2Activity, SettingsActivity.class));
                return;
            case 4:
                gen2Activity.drawerLayout.closeDrawer(Gravity.START);
                // A click arrives on the UI thread, so runOnUiThread runs TaskRunnable 21 at once
                // with this listener as payload. ConfirmClickListener later casts such a payload
                // back to this class.
                gen2Activity.runOnUiThread(new TaskRunnable(21, this));
                return;
            case 5:
                try {
                    gen2Activity.drawerLayout.closeDrawer(Gravity.START);
                    Context context = App.context;
                    // An active device gets the demo dialog, any other device gets the activation
                    // dialog. An exception from showing either is reported instead of
                    // crashing the tap.
                    if (DeviceUtils.isDeviceActive()) {
                        Gen2Activity.showDemoDialog(gen2Activity);
                        return;
                    } else {
                        new ActivateDialogFragment().show(gen2Activity.getFragmentManager(), null);
                        return;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            case 6:
                gen2Activity.drawerLayout.closeDrawer(Gravity.START);
                try {
                    // Unlike action 5, the drawer is closed outside the try, so an exception from
                    // closing it is not caught here.
                    new ReferFriendDialogFragment().show(gen2Activity.getFragmentManager(), null);
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            case 7:
                gen2Activity.drawerLayout.closeDrawer(Gravity.START);
                // The toast is shown before the request is sent. ProgressListener 8 receives the
                // response together with the activity.
                Toast.makeText(gen2Activity, R.string.movedToPayPage, Toast.LENGTH_LONG).show();
                DeviceUtils.getRivhitService().sendRivhitRequest(new RivhitRequest().initWhatsAppRivhitRequest(30)).enqueue(new ProgressListener(8, gen2Activity));
                return;
            case 8:
                // Makes the same active-device choice as action 5 but closes no drawer.
                try {
                    Context context = App.context;
                    if (DeviceUtils.isDeviceActive()) {
                        Gen2Activity.showDemoDialog(gen2Activity);
                        return;
                    } else {
                        new ActivateDialogFragment().show(gen2Activity.getFragmentManager(), null);
                        return;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            case 9: {
                gen2Activity.drawerLayout.closeDrawer(Gravity.START);
                Intent intent = new Intent(gen2Activity, WebActivity.class);
                intent.putExtra("url", "https://store.example/mobile1/2.html");
                intent.putExtra("showBackBundleKey", true);
                gen2Activity.startActivity(intent);
                return;
            }
            case 10: {
                Intent intent = new Intent(gen2Activity, WebActivity.class);
                intent.putExtra("url", "https://sites.google.com/view/store-help");
                intent.putExtra("showBackBundleKey", true);
                gen2Activity.startActivity(intent);
                return;
            }
            case 11: {
                Intent intent = new Intent(gen2Activity, WebActivity.class);
                intent.putExtra("url", "https://store.example/mobile/service_points.html");
                intent.putExtra("showBackBundleKey", true);
                // Only this page passes a depth limit, with the value 1.
                intent.putExtra("KEY_ALLOWED_DEPTH", 1);
                gen2Activity.startActivity(intent);
                return;
            }
            case 12: {
                Intent intent = new Intent(gen2Activity, WebActivity.class);
                intent.putExtra("url", "https://store.example/mobile1/5.html");
                intent.putExtra("showBackBundleKey", true);
                gen2Activity.startActivity(intent);
                return;
            }
            case 13: {
                Intent intent = new Intent(gen2Activity, BrowseActivity.class);
                // Only this launch adds FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                gen2Activity.startActivity(intent);
                return;
            }
            case 14:
                try {
                    // A failed Knox request is logged, reported to Crashlytics and printed, but
                    // never rethrown. Item 15 follows the same pattern.
                    gen2Activity.drawerLayout.closeDrawer(Gravity.RIGHT);
                    Toast.makeText(gen2Activity, R.string.activationInProgress, Toast.LENGTH_SHORT).show();
                    // The toast is shown first, so it still appears if requestMiuiKnox throws.
                    DeviceUtils.requestMiuiKnox(gen2Activity);
                    return;
                } catch (Exception e) {
                    DeviceUtils.logDebug("miui knox request failed");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    return;
                }
            case 15:
                try {
                    gen2Activity.drawerLayout.closeDrawer(Gravity.RIGHT);
                    Toast.makeText(gen2Activity, R.string.activationInProgress, Toast.LENGTH_SHORT).show();
                    // Passes true to toggleKnox. The catch logs a debug line different from action
                    // 14's, so the two failures can be told apart.
                    DeviceUtils.toggleKnox(gen2Activity, true);
                    return;
                } catch (Exception e) {
                    DeviceUtils.logDebug("samsung knox request failed");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    return;
                }
            case 16:
                // The reload passes false, so it downloads without first building
                // from the stored lists.
                gen2Activity.tryAgainButton.setVisibility(View.GONE);
                // initialized is set without the check action 0 makes, and onPostExecute clears it
                // when the load ends.
                gen2Activity.initialized = true;
                new MenuLoadTask(gen2Activity, false).execute(new Void[0]);
                return;
            // Reached by any action other than 0 to 16, negative values included.
            default:
                gen2Activity.drawerLayout.closeDrawer(Gravity.START);
                gen2Activity.startActivity(new Intent(gen2Activity, UniRegActivity.class));
                return;
        }
    }
}

/*
 * Runs one of several small jobs chosen by an integer kind, with the payload's runtime type
 * depending on that kind. The wallpaper flow spans two kinds: kind 21 shows a confirm dialog whose
 * ConfirmClickListener keeps this task as its owner, and kind 20 later reaches the activity
 * through that owner's DrawerMenuClickListener payload to download and apply the image. Kind 22
 * reschedules itself to animate progress, and the other kinds each do a single step on their
 * payload.
 */
package app.tasks;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.cache.ConfirmClickListener;
import app.cache.DrawerMenuClickListener;
import app.cache.G2AppClickListener;
import app.cache.MenuLoadTask;
import app.cache.WallpaperResultRunnable;

import app.device.DeviceUtils;
import app.device.StoreInit;
import app.device.TapTouchListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.SecLine;
import com.veldalor.bravonix.services.PermissionService;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * One Runnable type that picks its behaviour by kind. The payload's runtime type must match what
 * that kind casts it to, or run() throws ClassCastException. Kinds without a case fall to the
 * File-deleting default.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); any value without a case deletes a File.
     */
    public final int kind;
    /**
     * Cast in run() to the type its kind expects: List, listener, MenuLoadTask, Context or File.
     */
    public final Object payload;

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18: {
                List loadedSeclines = (List) this.payload;
                // Clearing before the put makes the box hold exactly the loaded list; putting
                // first would have removeAll erase the new rows.
                StoreInit.store.boxFor(SecLine.class).removeAll();
                StoreInit.store.boxFor(SecLine.class).put(loadedSeclines);
                return;
            }
            case 19: {
                G2AppClickListener clickListener = (G2AppClickListener) this.payload;
                // This touches views, so the task is expected to run on the UI thread.
                clickListener.activity.progressLayout.setVisibility(View.GONE);
                clickListener.activity.updateDownloadState();
                return;
            }
            case 20: {
                // The payload's owner is the kind-21 task that built the dialog, so its payload is
                // the DrawerMenuClickListener holding the activity.
                TaskRunnable dialogTask = ((ConfirmClickListener) this.payload).owner;
                DrawerMenuClickListener menuListener = (DrawerMenuClickListener) dialogTask.payload;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(menuListener.activity.getApplicationContext());
                Bitmap bmp = null;
                try {
                    String url;
                    SharedPreferences prefs = DeviceUtils.getPrefs();
                    boolean isLite = prefs.getBoolean("sp_key_iskpLite", false);
                    // The first matching check wins: the lite flag beats both device checks, and
                    // the default image applies only when all three are false.
                    if (isLite) {
                        url = "https://media.example/mobile/background_lite.jpg";
                    } else if (DeviceUtils.hasKeyboard2()) {
                        url = "https://media.example/mobile/background_premium.jpg";
                    } else if (DeviceUtils.hasVendorFile()) {
                        url = "https://media.example/mobile/background_media.jpg";
                    } else {
                        url = "https://media.example/mobile/background_default.jpg";
                    }
                    // download the wallpaper image for the current edition
                    bmp = Picasso.get().load(url).get();
                } catch (IOException notfound) {
                    notfound.printStackTrace();
                }
                try {
                    // A null bitmap, from a failed download, goes straight to the failure result
                    // without touching the wallpaper.
                    if (bmp != null) {
                        wallpaperManager.setBitmap(bmp);
                        // From API 24 the same bitmap is also applied to the lock screen.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_LOCK);
                        }
                        // Result code 0 follows success, and 1 follows a missing bitmap or a
                        // failed set. Both are posted back to the UI thread.
                        menuListener.activity.runOnUiThread(new WallpaperResultRunnable(this, 0));
                    } else {
                        menuListener.activity.runOnUiThread(new WallpaperResultRunnable(this, 1));
                    }
                } catch (IOException seterr) {
                    seterr.printStackTrace();
                    menuListener.activity.runOnUiThread(new WallpaperResultRunnable(this, 1));
                }
                return;
            }
            case 21: {
                DrawerMenuClickListener menuListener = (DrawerMenuClickListener) this.payload;
                Gen2Activity activity = menuListener.activity;
                // No dialog is shown for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.wallpaper_change_titel)).setMessage(activity.getString(R.string.wallpaper_massege_dialog)).setCancelable(false);
                    // Each button gets a listener owned by this task, with 1 for negative and 0
                    // for positive. Because the dialog is not cancelable, a button press is the
                    // only way out.
                    builder.setNegativeButton(activity.getString(R.string.wallpaper_dialog_negtiv_button), new ConfirmClickListener(this, 1));
                    builder.setPositiveButton(activity.getString(R.string.wallpaper_dialog_positiv_button), new ConfirmClickListener(this, 0)).show();
                }
                return;
            }
            case 22: {
                MenuLoadTask task = (MenuLoadTask) this.payload;
                int currentProgress = task.progress;
                // Progress climbs by 1 every 200 ms and stops rescheduling at 80. Starting from 0,
                // that takes 80 posts, about 16 seconds.
                if (currentProgress < 80) {
                    int nextProgress = currentProgress + 1;
                    task.progress = nextProgress;
                    MenuLoadTask.publishProgressFor(task, new Integer[]{nextProgress});
                    task.uiHandler.postDelayed(this, 200);
                    return;
                }
                return;
            }
            case 27: {
                Context ctx = (Context) this.payload;
                try {
                    // start the permission service; failures are only reported
                    Intent intent = new Intent(ctx, PermissionService.class);
                    // Any exception from starting the service is recorded in Crashlytics rather
                    // than thrown.
                    ContextCompat.startForegroundService(ctx, intent);
                } catch (Exception se) {
                    FirebaseCrashlytics.getInstance().recordException(se);
                }
                return;
            }
            case 28: {
                TapTouchListener listener = (TapTouchListener) this.payload;
                // This only resets the flag. It does nothing else to the listener.
                listener.tapPending = false;
                return;
            }
            default: {
                File file = (File) this.payload;
                // A null payload, or a file that no longer exists, is skipped without error.
                if (file != null && file.exists()) {
                    file.delete();
                }
                return;
            }
        }
    }
}

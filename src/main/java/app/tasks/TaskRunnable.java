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
    public final int kind;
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
                StoreInit.store.boxFor(SecLine.class).removeAll();
                StoreInit.store.boxFor(SecLine.class).put(loadedSeclines);
                return;
            }
            case 19: {
                G2AppClickListener dialog = (G2AppClickListener) this.payload;
                dialog.activity.progressLayout.setVisibility(View.GONE);
                dialog.activity.updateDownloadState();
                return;
            }
            case 20: {
                // The ConfirmClickListener's owner must be a TaskRunnable whose payload is a
                // DrawerMenuClickListener.
                TaskRunnable rr = ((ConfirmClickListener) this.payload).owner;
                DrawerMenuClickListener customer = (DrawerMenuClickListener) rr.payload;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(customer.activity.getApplicationContext());
                Bitmap bmp = null;
                try {
                    String url;
                    SharedPreferences prefs = DeviceUtils.getPrefs();
                    // Choice order matters: the lite preference wins, then hasKeyboard2, then
                    // hasVendorFile, and only then the default image.
                    boolean isLite = prefs.getBoolean("sp_key_iskpLite", false);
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
                    Picasso loader = Picasso.get();
                    bmp = loader.load(url).get();
                } catch (IOException notfound) {
                    notfound.printStackTrace();
                }
                try {
                    boolean valid = bmp != null;
                    if (valid) {
                        wallpaperManager.setBitmap(bmp);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_LOCK);
                        }
                        WallpaperResultRunnable runner = new WallpaperResultRunnable(this, 0);
                        customer.activity.runOnUiThread(runner);
                    } else {
                        WallpaperResultRunnable runner = new WallpaperResultRunnable(this, 1);
                        customer.activity.runOnUiThread(runner);
                    }
                } catch (IOException seterr) {
                    seterr.printStackTrace();
                    customer.activity.runOnUiThread(new WallpaperResultRunnable(this, 1));
                }
                return;
            }
            case 21: {
                DrawerMenuClickListener customer = (DrawerMenuClickListener) this.payload;
                Gen2Activity main = customer.activity;
                // No dialog is shown once the activity is finishing.
                if (!main.isFinishing()) {
                    // Not cancelable, so only the two buttons close it. Positive uses listener
                    // kind 0 and negative uses kind 1.
                    AlertDialog.Builder builder = new AlertDialog.Builder(main).setTitle(main.getString(R.string.wallpaper_change_titel)).setMessage(main.getString(R.string.wallpaper_massege_dialog)).setCancelable(false);
                    String neginfo = main.getString(R.string.wallpaper_dialog_negtiv_button);
                    ConfirmClickListener dismiss = new ConfirmClickListener(this, 1);
                    builder.setNegativeButton(neginfo, dismiss);
                    int positive_res = R.string.wallpaper_dialog_positiv_button;
                    String positive = main.getString(positive_res);
                    ConfirmClickListener confirmLoader = new ConfirmClickListener(this, 0);
                    builder.setPositiveButton(positive, confirmLoader).show();
                }
                return;
            }
            case 22: {
                MenuLoadTask self22 = (MenuLoadTask) this.payload;
                int currentProgress = self22.progress;
                // Adds 1 every 200 ms and stops reposting at 80. Starting from 0 that takes 80
                // steps, about 16 seconds.
                if (currentProgress < 80) {
                    int val = currentProgress + 1;
                    self22.progress = val;
                    MenuLoadTask.publishProgressFor(self22, new Integer[]{val});
                    self22.uiHandler.postDelayed(this, 200);
                    return;
                }
                return;
            }
            case 27: {
                Context ctx = (Context) this.payload;
                // The payload must be a Context.
                try {
                    // start the permission service; failures are only reported
                    Intent intent = new Intent(ctx, PermissionService.class);
                    ContextCompat.startForegroundService(ctx, intent);
                } catch (Exception se) {
                    FirebaseCrashlytics.getInstance().recordException(se);
                }
                return;
            }
            case 28: {
                TapTouchListener opw = (TapTouchListener) this.payload;
                opw.tapPending = false;
                return;
            }
            default: {
                File obj = (File) this.payload;
                // A null payload or a missing file is ignored, and the result of delete() is not
                // checked.
                if (obj != null && obj.exists()) {
                    obj.delete();
                }
                return;
            }
        }
    }
}
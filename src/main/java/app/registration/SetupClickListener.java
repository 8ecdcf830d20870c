package app.registration;

import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UniRegActivity;
import com.veldalor.bravonix.bootact.WaitToAccessActivity;
import com.veldalor.bravonix.model.EventStopAccesService;
import com.veldalor.bravonix.receivers.DeviceAdminPermissionReceiver;
import com.veldalor.bravonix.services.AccessService;

import app.cache.DialogActionListener;
import app.cache.SharedState;
import app.compat.DispatchRunnable;
import app.device.DeviceUtils;

import dialogs.InfoDialog;
import dialogs.PolicyDialog;

import app.tasks.DelayedRunnable;
import app.util.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Each action handles one setup step button. Most actions record progress through markStep with
 * the number of their step.
 */
public final class SetupClickListener implements View.OnClickListener {
public final int action;
public final SetupFragment fragment;

public SetupClickListener(SetupFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
}

@Override
public final void onClick(View v) {
    boolean hasXiaomi;
    SetupFragment fragment;
    ProgressDialog progressDialog;
    AlertDialog.Builder builder;

    switch (action) {
        case 0:
            fragment = this.fragment;
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + fragment.activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            fragment.startActivityForResult(intent, 915);
            fragment.markStep(3);
            break;
        case 1:
            fragment = this.fragment;
            try {
                // Sets AccessService.eventCooldownUntil to 5 seconds from now, on the
                // elapsed-realtime clock, before the settings screen opens.
                AccessService.eventCooldownUntil = SystemClock.elapsedRealtime() + 5000L;
                intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + fragment.requireActivity().getPackageName()));
                // When no activity handles the battery request, or anything throws, the step is
                // marked as requested and the next one opens, so setup does not stop here.
                if (intent.resolveActivity(fragment.activity.getPackageManager()) != null) {
                    fragment.startActivity(intent);
                } else {
                    fragment.batteryRequested = true;
                    fragment.openNextStep();
                }
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                fragment.batteryRequested = true;
                fragment.openNextStep();
            }

            break;
        case 2:
            intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            fragment = this.fragment;
            fragment.startActivityForResult(intent, 917);
            fragment.markStep(4);
            break;
        case 3:
            fragment = this.fragment;
            // From API 33 notifications need a runtime permission. Older versions open the app's
            // notification settings on 26 and up, or the app details page below that.
            if (Build.VERSION.SDK_INT >= 33) {
                boolean showRationale;
                UniRegActivity activityInstance = fragment.activity;
                String permission = "android.permission.POST_NOTIFICATIONS";
                boolean permGranted = Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission);
                if (permGranted) {
                    showRationale = false;
                } else if (Build.VERSION.SDK_INT >= 32) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activityInstance, permission);
                } else if (Build.VERSION.SDK_INT == 31) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activityInstance, permission);
                } else {
                    showRationale = Build.VERSION.SDK_INT >= 23
                            ? ActivityCompat.shouldShowRequestPermissionRationale(activityInstance, permission)
                            : false;
                }

                // When a rationale should be shown, a dialog explains the need first, and its
                // positive button continues through DialogActionListener action 2. Otherwise the
                // permission is requested directly with request code 6.
                if (showRationale) {
                    builder = new AlertDialog.Builder(fragment.activity);

                    builder.setTitle("הרשאת התראות");
                    builder.setMessage("נדרשת הראשת התראות לפעילות מערכת נתיב בטוח");
                    builder.setPositiveButton("אישור", new DialogActionListener(2, this));
                    builder.setNegativeButton("ביטול", new DismissClickListener());

                    builder.create().show();
                } else {
                    PermissionUtils.requestPermissions(fragment.activity, new String[]{permission}, 6);
                }
            } else if (Build.VERSION.SDK_INT >= 26) {
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", fragment.activity.getPackageName());
                fragment.activity.startActivity(intent);
            } else {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + fragment.activity.getPackageName()));
                fragment.activity.startActivity(intent);
            }
            // Step 6 is marked on every path, whether or not anything is granted.
            fragment.markStep(6);
            break;
        case 4:
            fragment = this.fragment;
            try {
                // If either call throws, WaitToAccessActivity is not opened and step 2 is not
                // marked.
                DeviceUtils.requestMiuiKnox(fragment.activity);
                DeviceUtils.toggleKnox(fragment.activity, true);
                intent = new Intent(fragment.activity, WaitToAccessActivity.class);
                fragment.startActivity(intent);
                fragment.markStep(2);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            break;
        case 5:
            DeviceUtils.logDebug("הרשאה לקריאת קבצים דרושה להפעלת הVPN");
            intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            fragment = this.fragment;
            intent.setData(Uri.parse("package:" + fragment.activity.getPackageName()));
            fragment.startActivity(intent);
            fragment.markStep(5);
            break;
        case 6:
            // A VPN in state 2 is restarted, and any other state gets a full reset.
            // AccessService.instance must be set before this button is used.
            if (AccessService.vpnState != 2) {
                AccessService.instance.resetVpn(false);
            } else {
                AccessService.instance.restartVpn(false, false);
            }

            this.fragment.markStep(7);
            break;
        case 7:
            // Without the certificate, the settings path is shown as a series of long toasts, one
            // after another, and then security settings open. With the certificate the VPN is
            // reset. Step 8 is marked either way.
            boolean isCertInstalled = DeviceUtils.isLocalVpnCertInstalled();
            fragment = this.fragment;
            if (!isCertInstalled) {
                // walk the user through installing the VPN root certificate
                Toast.makeText(fragment.activity, "עליך להתקין אישור VPN של משתמש", Toast.LENGTH_LONG).show();
                Toast.makeText(fragment.activity, "הגדרות אבטחה (נוספות)", Toast.LENGTH_LONG).show();
                Toast.makeText(fragment.activity, "התקנת אישורים מאחסון", Toast.LENGTH_LONG).show();
                Toast.makeText(fragment.activity, "התקנת אישור CA", Toast.LENGTH_LONG).show();
                Toast.makeText(fragment.activity, "Downloads", Toast.LENGTH_LONG).show();
                Toast.makeText(fragment.activity, "בחר ב localvpn-root-cert.pem", Toast.LENGTH_LONG).show();
                fragment.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
            } else {
                AccessService.instance.resetVpn(false);
            }

            fragment.markStep(8);
            break;
        case 8:
            fragment = this.fragment;
            SharedState.startUpgrade(fragment.activity, false);
            // This dialog is kept on the fragment and the user can cancel it, unlike the dialogs
            // in actions 11 and 12.
            fragment.progressDialog = new ProgressDialog(fragment.activity);
            fragment.progressDialog.setCancelable(true);
            fragment.progressDialog.setIndeterminate(true);
            fragment.progressDialog.setMessage(fragment.activity.getString(R.string.pleaseHold));
            fragment.progressDialog.show();
            break;
        case 9:
            boolean isSamsung = DeviceUtils.isSamsungKnoxEnabled();
            fragment = this.fragment;
            if (isSamsung) {
                // Which add-on is downloaded depends on the API level: 33 and up gets one APK,
                // older versions get another. A device matching neither check gets no download.
                DeviceUtils.startDownload(Build.VERSION.SDK_INT >= 33
                        ? "https://portal.example/app/knox_samsung_kp/knox_samsung_kp7.apk"
                        : "https://portal.example/app/knox_samsung_kp/knox_samsung_and12.apk", null, null, fragment.getString(R.string.samsungAddon), fragment.getString(R.string.downloadInProg));
            } else if (DeviceUtils.isXiaomiDevice()) {
                DeviceUtils.startDownload("https://portal.example/app/knox_xiaomi/knox_xiaomi.apk", null, null, fragment.getString(R.string.xiaomiAddon), fragment.getString(R.string.downloadInProg));
            }
            break;
        case 10:
            intent = new Intent("android.intent.action.DELETE");
            intent.setData(Uri.parse("package:com.kosherplay.xiaomiplugin.demo"));
            fragment = this.fragment;
            fragment.startActivity(intent);
            break;
        case 11:
            fragment = this.fragment;
            progressDialog = new ProgressDialog(fragment.activity);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(fragment.activity.getString(R.string.pleaseHold));
            progressDialog.show();
            // The dialog is passed to the completion callback. The user cannot cancel it.
            DeviceUtils.startDownload("https://portal.example/app/knox_xiaomi/knox_xiaomi.apk", null, new DelayedRunnable(21, progressDialog), fragment.getString(R.string.xiaomiAddon), fragment.getString(R.string.downloadInProg));
            break;
        case 12:
            boolean hasKnox = DeviceUtils.isPackageInstalled("com.kosherplay.knox");
            fragment = this.fragment;
            // An installed add-on at version 9 or newer is switched on directly. An older or
            // missing add-on is downloaded first.
            if (hasKnox && DeviceUtils.getKnoxVersionCode() >= 9) {
                DeviceUtils.toggleKnox(fragment.activity, true);
            } else {
                progressDialog = new ProgressDialog(fragment.activity);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(fragment.activity.getString(R.string.pleaseHold));
                progressDialog.show();
                DeviceUtils.startDownload(Build.VERSION.SDK_INT >= 33
                        ? "https://portal.example/app/knox_samsung_kp/knox_samsung_kp7.apk"
                        : "https://portal.example/app/knox_samsung_kp/knox_samsung_and12.apk", null, new DispatchRunnable(27, this, progressDialog, false), fragment.getString(R.string.samsungAddon), fragment.getString(R.string.downloadInProg));
            }
            break;
        case 13:
            try {
                new InfoDialog().show(this.fragment.activity.getFragmentManager(), null);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            break;
        case 14:
            fragment = this.fragment;
            try {
                PolicyDialog policyDialog = new PolicyDialog();
                policyDialog.title = fragment.getString(R.string.privacy_policy);
                policyDialog.message = fragment.getString(R.string.privacyPolicy);
                policyDialog.show(fragment.activity.getFragmentManager(), null);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            break;
        // This is the device admin step. If the device check throws, the action ends without doing
        // anything else.
        default:
            try {
                hasXiaomi = DeviceUtils.isXiaomiDevice();
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                break;
            }
            fragment = this.fragment;
            try {
                if (hasXiaomi) {
                    if (DeviceUtils.isPackageInstalled("com.kosherplay.xiaomiplugin.demo")) {
                        fragment.removeXiaomiPlugin();
                    } else {
                        SetupFragment.openFallbackPage(fragment.fallbackTarget);
                    }
                }
                // The access service is told to stop before admin rights are requested.
                EventBus.getDefault().post(new EventStopAccesService());
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) fragment.activity.getSystemService("device_policy");
                ComponentName demoDeviceAdmin = new ComponentName(fragment.activity, DeviceAdminPermissionReceiver.class);
                // ask for device admin only when it is not granted yet
                if (devicePolicyManager != null && !devicePolicyManager.isAdminActive(demoDeviceAdmin)) {
                    Intent adminPermissionsIntent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
                    adminPermissionsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    adminPermissionsIntent.putExtra("android.app.extra.DEVICE_ADMIN", demoDeviceAdmin);
                    adminPermissionsIntent.putExtra("android.app.extra.ADD_EXPLANATION", fragment.getString(R.string.add_admin_extra_app_text));
                    fragment.startActivityForResult(adminPermissionsIntent, 3733);
                    // Step 1 is marked only when the admin request is actually sent.
                    fragment.markStep(1);
                }
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
    }
}
}

package app.registration;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UniRegActivity;
import com.veldalor.bravonix.receivers.DeviceAdminPermissionReceiver;
import com.veldalor.bravonix.services.AccessService;

import java.util.HashSet;
import java.util.Set;

import app.device.DeviceUtils;

/**
 * The last registration step: one button per permission the filter needs (SetupClickListener does
 * the asking). A step that is granted is shown as done; "done" opens the store. In quick mode
 * (started at boot without a working network) the VPN steps are shown as well.
 */
public class SetupFragment extends Fragment {
    private static final String ARG_QUICK_MODE = "argQuickMode";
    private static final String XIAOMI_PLUGIN = "com.kosherplay.xiaomiplugin.demo";

    /** The step buttons in the order they are offered, and the SetupClickListener action of each. */
    private static final int[] STEP_VIEWS = {R.id.btn_step_admin, R.id.btn_step_access, R.id.btn_step_overlay,
            R.id.btn_step_usage, R.id.btn_step_notifications, R.id.btn_step_battery, R.id.btn_step_files,
            R.id.btn_step_vpn, R.id.btn_step_cert};
    private static final int[] STEP_ACTIONS = {15, 4, 0, 2, 3, 1, 5, 6, 7};

    public UniRegActivity activity;
    /** The battery exemption had no screen to show (or failed), so that step counts as done. */
    public boolean batteryRequested;
    /** The wait dialog of the app download (SetupClickListener action 8). */
    public ProgressDialog progressDialog;
    /** Where the Xiaomi permission page opens from when the Xiaomi plugin is missing. */
    public Activity fallbackTarget;

    private boolean quickMode;
    /** The steps whose screen was opened (markStep), for the steps that cannot be checked. */
    private final Set<Integer> markedSteps = new HashSet<>();
    private final View[] stepButtons = new View[STEP_VIEWS.length];
    private View removePluginButton;
    private View updateButton;

    public static SetupFragment newInstance(boolean quickMode) {
        SetupFragment fragment = new SetupFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_QUICK_MODE, quickMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tab_reg_setup, container, false);
        activity = (UniRegActivity) requireActivity();
        fallbackTarget = activity;
        quickMode = getArguments() != null && getArguments().getBoolean(ARG_QUICK_MODE, false);

        for (int i = 0; i < STEP_VIEWS.length; i++) {
            stepButtons[i] = root.findViewById(STEP_VIEWS[i]);
            stepButtons[i].setOnClickListener(new SetupClickListener(this, STEP_ACTIONS[i]));
        }
        // The add-on of the device's make switches on the access service without the user.
        View samsungAddon = root.findViewById(R.id.btn_addon_samsung);
        View xiaomiAddon = root.findViewById(R.id.btn_addon_xiaomi);
        View addonDownload = root.findViewById(R.id.btn_addon_download);
        boolean samsung = DeviceUtils.isSamsungKnoxEnabled();
        boolean xiaomi = DeviceUtils.isXiaomiDevice();
        samsungAddon.setVisibility(samsung ? View.VISIBLE : View.GONE);
        xiaomiAddon.setVisibility(xiaomi ? View.VISIBLE : View.GONE);
        addonDownload.setVisibility(samsung || xiaomi ? View.VISIBLE : View.GONE);
        samsungAddon.setOnClickListener(new SetupClickListener(this, 12));
        xiaomiAddon.setOnClickListener(new SetupClickListener(this, 11));
        addonDownload.setOnClickListener(new SetupClickListener(this, 9));
        removePluginButton = root.findViewById(R.id.btn_remove_xiaomi_plugin);
        removePluginButton.setOnClickListener(new SetupClickListener(this, 10));
        updateButton = root.findViewById(R.id.btn_update_app);
        updateButton.setOnClickListener(new SetupClickListener(this, 8));
        root.findViewById(R.id.tv_setup_info).setOnClickListener(new SetupClickListener(this, 13));
        root.findViewById(R.id.tv_setup_privacy).setOnClickListener(new SetupClickListener(this, 14));
        root.findViewById(R.id.btn_setup_done).setOnClickListener(v -> activity.completeSetup());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSteps();
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroyView();
    }

    /** Remembers that the screen of a step (SetupClickListener's step numbers 1 to 8) was opened. */
    public void markStep(int step) {
        markedSteps.add(step);
        DeviceUtils.logDebug("setup step " + step + " opened");
    }

    /** Opens the first step, in order, that is shown and not done yet. */
    public void openNextStep() {
        refreshSteps();
        for (View button : stepButtons) {
            if (button.getVisibility() == View.VISIBLE && button.isEnabled()) {
                button.performClick();
                return;
            }
        }
    }

    /** Asks the system to uninstall the Xiaomi demo plugin. */
    public void removeXiaomiPlugin() {
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + XIAOMI_PLUGIN)));
    }

    /**
     * Opens MIUI's permission page of this app, or the app's details page where MIUI has none.
     */
    public static void openFallbackPage(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivity(intent);
    }

    /** Shows which steps apply to this device and disables the ones already done. */
    private void refreshSteps() {
        boolean vpnSteps = quickMode
                || DeviceUtils.getPrefs().getBoolean("SHARED_PREFRENCES_VPN_ENABLED", false);
        for (int i = 0; i < stepButtons.length; i++) {
            int action = STEP_ACTIONS[i];
            boolean shown;
            switch (action) {
                case 5:
                    shown = vpnSteps && Build.VERSION.SDK_INT >= 30;
                    break;
                case 6:
                    // restarting the VPN needs the running access service
                    shown = vpnSteps && AccessService.instance != null;
                    break;
                case 7:
                    shown = vpnSteps;
                    break;
                default:
                    shown = true;
            }
            boolean done = isDone(action);
            stepButtons[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            stepButtons[i].setEnabled(!done);
        }
        removePluginButton.setVisibility(DeviceUtils.isXiaomiDevice()
                && DeviceUtils.isPackageInstalled(XIAOMI_PLUGIN) ? View.VISIBLE : View.GONE);
        updateButton.setVisibility(DeviceUtils.isUpdateAvailable(activity) ? View.VISIBLE : View.GONE);
    }

    /** Whether the step of a SetupClickListener action is granted (or, if it cannot be checked, was opened). */
    private boolean isDone(int action) {
        String packageName = activity.getPackageName();
        switch (action) {
            case 0:
                return DeviceUtils.canDrawOverlay(activity);
            case 1:
                if (batteryRequested || Build.VERSION.SDK_INT < 23) {
                    return true;
                }
                PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                return powerManager != null && powerManager.isIgnoringBatteryOptimizations(packageName);
            case 2:
                AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(), packageName) == AppOpsManager.MODE_ALLOWED;
            case 3:
                return NotificationManagerCompat.from(activity).areNotificationsEnabled();
            case 4:
                return DeviceUtils.isAccessServiceRecentlyActive();
            case 5:
                return Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager();
            case 6:
                return markedSteps.contains(7);
            case 7:
                return DeviceUtils.isLocalVpnCertInstalled();
            default:
                DevicePolicyManager policyManager =
                        (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
                return policyManager != null && policyManager.isAdminActive(
                        new ComponentName(activity, DeviceAdminPermissionReceiver.class));
        }
    }
}

/*
 * Retrofit callback that applies freshly fetched user settings across the app. With a non-null
 * body it stores the settings in SharedState, runs a store transaction, and saves the VPN flag. It
 * then starts, restarts or stops the VPN service, refreshes lists on request, and shows or clears
 * two notifications. It also switches which launcher activity components are enabled for the
 * dealer. If no dealer-specific launcher applies, it asks the server to check the device. Last, it
 * posts EventUserSettingsRefreshed so subscribers learn whether the VPN still has to be started.
 */
package app.cache;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.model.EventUserSettingsRefreshed;
import com.veldalor.bravonix.model.UserSettings;
import com.veldalor.bravonix.services.AccessService;

import java.util.Objects;

import app.device.DeviceUtils;
import app.device.StoreInit;
import app.device.StoreRunnable;
import app.bravonix.support.AppUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserSettingsCallback implements Callback<UserSettings> {
    /**
     * When true, the SecLine list is also refetched through SharedState.getSecLines(true).
     */
    public final boolean forceSync;

    public UserSettingsCallback(boolean forceSync) {
        this.forceSync = forceSync;
    }

    @Override
    public final void onFailure(Call<UserSettings> call, Throwable error) {
        // A failed call is only printed; the settings already held stay in effect.
        error.printStackTrace();
    }

    @Override
    public final void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
        // An empty body leaves every piece of state untouched and posts no event.
        if (response.body() != null) {
            // Replaced first; everything below reads the settings only through
            // SharedState.userSettings.
            SharedState.userSettings = response.body();
            try {
                // A failing transaction is reported but does not stop the rest of the update.
                StoreInit.store.runInTx(new StoreRunnable(7));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            boolean needStartVpn = false,
                    vpnEnabled = false;
            if (SharedState.userSettings != null) {
                // A null vpn_enable_int counts as off and any positive value as on: null or 0
                // gives false, 2 gives true.
                boolean vpnEnableNew = SharedState.userSettings.vpn_enable_int != null && SharedState.userSettings.vpn_enable_int > 0;
                SharedPreferences.Editor editor = DeviceUtils.getPrefs().edit();
                editor.putBoolean("SHARED_PREFRENCES_VPN_ENABLED", vpnEnableNew);
                // apply writes to disk in the background, but the new value is readable at once.
                editor.apply();
                vpnEnabled = vpnEnableNew;
                // The VPN stays on only when it is enabled and active equals exactly 1; any other
                // active value stops it.
                if (vpnEnabled && SharedState.userSettings.active == 1) {
                    // With vpnState 2, a live service instance is restarted in place. For any
                    // other state only needStartVpn is set, and starting is left to subscribers of
                    // the posted event.
                    if (AccessService.vpnState != 2) {
                        needStartVpn = true;
                    } else {
                        AccessService service;
                        // A null instance means no service object exists, so nothing is restarted.
                        if ((service = AccessService.instance) != null) {
                            service.restartVpn(true, false);
                        }
                    }
                } else {
                    AccessService service;
                    if ((service = AccessService.instance) != null) {
                        // Stopping is skipped when no service instance exists.
                        service.stopVpn(true );
                    }
                }
            }
            if (forceSync)
                SharedState.getSecLines(true);
            // Chrome filters are refetched only while safe browsing is active.
            if (SharedState.userSettings.isSafeBrowsingActive())
                SharedState.getChromeFilters(true);
            // If isRenewClose is set, the app notification is shown. If isRenewArrived is also
            // set, the subscription end date is copied and the renew view is shown. Otherwise
            // notification 7839 is cancelled and the view is hidden.
            if (SharedState.userSettings.isRenewClose()) {
                SharedState.startAppNotification(App.instance);
                if (SharedState.userSettings.isRenewArrived()) {
                    DeviceUtils.renewDate = SharedState.userSettings.getEndSubDate();
                    DeviceUtils.setRenewMonsterVisible(true, false);
                }
            } else {
                ((NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(7839);
                DeviceUtils.setRenewMonsterVisible(false, false);
            }
            // Same show-or-cancel pattern, using notification 7841.
            if (SharedState.userSettings.isChromeRenewClose())
                SharedState.startRenewNotification(App.instance);
            else
                ((NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(7841);
            String dealer = SharedState.userSettings.dealer;
            // Set when a dealer-specific launcher is active (or the dealer is unchanged and non-empty)
            boolean dealerHandled = false;
            // Objects.equals treats a stored null and a received null as equal. Components are
            // only switched when the dealer value actually changed, and the new value is saved
            // first.
            if (!Objects.equals(
              dealer,
              (DeviceUtils.getPrefs().getString("SHARED_PREFRENCES_DEALER_KEY", null)))) {
                SharedPreferences.Editor editor = DeviceUtils.getPrefs().edit();
                editor.putString("SHARED_PREFRENCES_DEALER_KEY", dealer);
                editor.apply();
                if (TextUtils.isEmpty(dealer)) {
                    // DONT_KILL_APP keeps the process running while launcher components change
                    // state.
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityFixKosher1777"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityEmHakosharot"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                } else if (dealer.equals("1777")) {
                    // For "1777", the other three launcher components are disabled before its own
                    // is enabled.
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityKPLite"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityDefault"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityEmHakosharot"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityFixKosher1777"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    dealerHandled = true;
                } else if (dealer.equals("1851")) {
                    // For "1851", the same pattern applies with its own component enabled last.
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityKPLite"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityDefault"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityFixKosher1777"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityEmHakosharot"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    dealerHandled = true;
                } else {
                    // Any other non-empty dealer disables only the two dealer-specific launchers;
                    // dealerHandled stays false, so a device check follows.
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityFixKosher1777"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    App.instance.getPackageManager().setComponentEnabledSetting(
                            new ComponentName("com.veldalor.bravonix",
                                    "com.veldalor.bravonix.bootact.LoadingActivityEmHakosharot"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
            } else {
                // An unchanged dealer counts as handled only if non-empty: stored "1851" and
                // received "1851" gives true and no check; both null gives false and a check.
                dealerHandled = !TextUtils.isEmpty(dealer);
            }
            if (!dealerHandled)
                DeviceUtils.getApiService().checkDevice(DeviceUtils.getDeviceId()).enqueue(new AppUtils(18, false));
            // Posted last so subscribers see the settings, preferences and VPN service already
            // updated; needStartVpn is false when the service was restarted or the VPN is off.
            EventBus.getDefault().post(new EventUserSettingsRefreshed(needStartVpn, vpnEnabled));
        }
    }
}

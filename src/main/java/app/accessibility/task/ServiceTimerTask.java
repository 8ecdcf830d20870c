/*
 * Bundles many small jobs on the accessibility service into one Runnable, chosen by the action
 * code. The jobs are opening an add-on page, counting down the ten-minute counter, clearing block
 * state, and ending the ten-minute block. Others push URL filters to the VPN client, restart the
 * VPN in a loop, and drive back navigation for Telegram and Chrome. Most actions read or write the
 * service's public fields directly. Only actions 5 and 6 schedule further work; the rest finish in
 * one pass.
 */
package app.accessibility.task;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.App;
import com.veldalor.bravonix.chromereg.ChromeWelcome;
import com.veldalor.bravonix.model.EventBlockTimeOver;
import com.veldalor.bravonix.model.VPNProtectedUrl;
import com.veldalor.bravonix.services.AccessService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cache.SharedState;
import app.device.DeviceUtils;

public final class ServiceTimerTask implements Runnable {

    public final AccessService service;
    public final int action;
    public ServiceTimerTask(AccessService service, int action) {
        this.action = action;
        this.service = service;
    }
    @Override
    public final void run() {
        AccessService service;
        service = this.service;
        switch (this.action) {
            case 0:
                service.openInFirefox("https://addons.mozilla.org/he/android/addon/contentfilter/");
                return;

            case 1:
                DeviceUtils.logDebug("count10Min decr");
                // tenMinCount is an Integer so that null can mean no count. A count of 1
                // decrements to 0 and is then reset to null, so it never sits at zero or goes
                // negative.
                if (service.tenMinCount != null) {
                    service.tenMinCount = Integer.valueOf(service.tenMinCount.intValue() - 1);
                    if (service.tenMinCount.intValue() <= 0) {
                        service.tenMinCount = null;
                    }
                }
                return;

            case 2:
                service.lastBlockedId = null;
                return;

            case 3:
                // Removing every pending callback on tenMinHandler stops any BlockerRelaunchTask
                // reposting itself there. This happens before the block flag is cleared and
                // EventBus subscribers are notified.
                if (service.tenMinHandler != null) {
                    service.tenMinHandler.removeCallbacksAndMessages(null);
                }
                AccessService.tenMinBlockActive = false;
                EventBus.getDefault().post(new EventBlockTimeOver());
                return;

            case 4:
                // Does nothing unless the ugp overlay view exists; otherwise it shows a long
                // toast, leaves the screen and removes the overlay.
                if (service.ugpBlockView != null) {
                    Toast.makeText(App.context, "לא נמצא מזהה אפליקציה", Toast.LENGTH_LONG).show();
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                    service.removeUgpScreenBlock();
                    return;
                }
                return;

            case 5:
                try {
                    DeviceUtils.logDebug("telegram chatIdPendingNav: back");
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                    if (service.telegramHandler == null) {
                        service.telegramHandler = new Handler();
                    }
                    // All three follow-ups are timed from now on one handler: back presses at 200
                    // and 500 ms, then Telegram block removal at 3000 ms. None is posted if the
                    // first back press throws.
                    service.telegramHandler.postDelayed(new NavBackTask(this, 0), 200);
                    service.telegramHandler.postDelayed(new NavBackTask(this, 1), 500);
                    service.telegramHandler.postDelayed(new NavBackTask(this, 2), 3000);
                }
                catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return;

            case 6:
                service.restartVpn(false, false);
                // Reposting this same instance repeats the restart every 20 seconds until
                // callbacks on vpnRestartHandler are removed.
                service.vpnRestartHandler.postDelayed(this, 20000);
                return;

            case 7:
                // Only each entry's url is copied into a fresh list, in iteration order; for
                // example, two entries give a two-element list. The list is then passed with the
                // image extensions and browser packages to the VPN client.
                ArrayList<String> urls = new ArrayList<>();

                Iterator<VPNProtectedUrl> it = ((List<VPNProtectedUrl>) SharedState.vpnUrls).iterator();
                while (it.hasNext()) {
                    urls.add(it.next().url);
                }
                service.vpnClient.updateFilters(AccessService.imageExtensions, AccessService.browserPackages, urls, service, false);
                return;

            case 8:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                Intent intent = new Intent(App.context, ChromeWelcome.class);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
                return;

            case 9:
                service.removeChromeScreenBlock();
                return;

            default:
                service.removeChromeScreenBlock();
                // Besides removing the block, the default clears the skip flag and the pending
                // navigation, so any code other than 0 to 9 resets Chrome navigation state.
                service.chromeNavSkip = false;
                service.chromePendingNav = null;
        }
    }
}

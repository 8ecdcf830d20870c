/*
 * Runs one deferred step on the accessibility service, chosen by the action code fixed at
 * construction. The step is either a global back press, removal of the browser or Telegram screen
 * block, or the service's pending back-navigation callback. Cases 2, 3 and 4 press back the same
 * way and differ only in their log text, which tags them with 200, 500 and 1000. The task keeps no
 * state beyond the service reference and the code.
 */
package app.accessibility.task;

import android.accessibilityservice.AccessibilityService;

import com.veldalor.bravonix.services.AccessService;

import app.device.DeviceUtils;

public final class AccessActionTask implements Runnable {
    public final int action;
    public final AccessService service;
    public AccessActionTask(AccessService service, int action) {
            this.action = action;
            this.service = service;
    }

    @Override
    public final void run() {

        final AccessService service = this.service;
        // Any code outside 0 to 5, negative values included, falls to the default branch.
        switch (this.action) {

            case 0:
                DeviceUtils.logDebug("ff back");
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                return;

            case 1:
                DeviceUtils.logDebug("ff ffCleanupRoutine ksURlPendingNavHandler removeScreenBlockChromium();");
                service.removeChromeScreenBlock();
                return;

            case 2:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                DeviceUtils.logDebug("telegram chatIdPendingNav: EventTelegramBlock - backed 200");
                return;

            case 3:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                DeviceUtils.logDebug("telegram chatIdPendingNav: EventTelegramBlock - backed 500");
                return;

            case 4:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                DeviceUtils.logDebug("telegram chatIdPendingNav: EventTelegramBlock - backed 1000");
                return;

            case 5:
                service.removeTelegramScreenBlock();
                DeviceUtils.logDebug("telegram chatIdPendingNav: timed out");
                return;

            default:
                // The null check means a timeout with no pending navigation does nothing. The
                // callback is not cleared here, so it would run again if this task were posted a
                // second time.
                if (service.pendingBackNav != null) {
                    DeviceUtils.logDebug("ksURlPendingNav: timed out");
                    service.pendingBackNav.run();
                }
                return;
        }
    }

}

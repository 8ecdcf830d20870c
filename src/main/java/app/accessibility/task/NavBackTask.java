/*
 * Runs one timed step of the Telegram back-navigation sequence that ServiceTimerTask action 5
 * posts at 200, 500 and 3000 ms. Actions 0 and 1 each press back, and any other action removes the
 * Telegram screen block through the parent's service.
 */
package app.accessibility.task;

import android.accessibilityservice.AccessibilityService;

public final class NavBackTask implements Runnable {
    public final int action;
    public final ServiceTimerTask parent;

    public NavBackTask(ServiceTimerTask parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public final void run() {

        ServiceTimerTask parent = this.parent;

        switch (this.action) {
            case 0:
                parent.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                return;

            case 1:
                parent.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                return;

            default:
                parent.service.removeTelegramScreenBlock();
        }
    }
}

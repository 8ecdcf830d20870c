/*
 * Presses back on the service and schedules a follow-up one second later on the handler it was
 * given. The follow-up is wrapped in DelayedRunnable code 7 for action 0 and code 8 for any other
 * action. Only the non-zero path catches exceptions and reports them to Crashlytics; in action 0 a
 * failure propagates to whoever called run.
 */
package app.accessibility.task;

import android.accessibilityservice.AccessibilityService;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.services.AccessService;

import app.tasks.DelayedRunnable;

public final class DelayedBackTask implements Runnable {
    public final int action;
    public final AccessService service;
    /**
     * Comes from the caller rather than from the service, so follow-ups run on whatever thread
     * that handler belongs to.
     */
    public final Handler handler;

    public DelayedBackTask(AccessService service, Handler handler, int action) {
        this.action = action;
        this.service = service;
        this.handler = handler;
    }
    @Override
    public final void run() {

        AccessService service = this.service;
        Handler handler = this.handler;

        switch (this.action) {
            case 0:
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                handler.postDelayed(new DelayedRunnable(7, this), 1000);
                return;

            default:
                try {
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                    handler.postDelayed(new DelayedRunnable(8, this), 1000);
                }
                catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
        }
    }
}

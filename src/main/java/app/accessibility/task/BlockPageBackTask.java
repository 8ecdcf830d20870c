/*
 * Reacts to a disallowed page by pressing back on the accessibility service, then posts a
 * follow-up half a second later on one of the service's handlers. Action 0 also shows a long toast
 * and uses cwlHandler with DelayedRunnable code 11. Any other action skips the toast and uses
 * pendingNavHandler with code 14. Each handler is created lazily on first use with the no-argument
 * constructor, so it binds to the calling thread's Looper.
 */
package app.accessibility.task;

import android.accessibilityservice.AccessibilityService;
import android.os.Handler;
import android.widget.Toast;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.services.AccessService;

import app.device.DeviceUtils;
import app.tasks.DelayedRunnable;

public final class BlockPageBackTask implements Runnable {
    public final int action;
    public final AccessService service;
    public final String reason;
    public BlockPageBackTask(AccessService service, String reason, int action) {
        this.action = action;
        this.service = service;
        this.reason = reason;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                Toast.makeText(App.context, R.string.siteDisallowed, Toast.LENGTH_LONG).show();
                boolean backed = service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                // Reason and the back result are joined with no separator, so reason "x" with a
                // successful press logs "cwl backed xtrue".
                DeviceUtils.logDebug("cwl backed " + this.reason + backed);
                if (service.cwlHandler == null) {
                    service.cwlHandler = new Handler();
                }
                // The follow-up wraps this task itself, so its service and reason are still
                // reachable when code 11 runs 500 ms later.
                service.cwlHandler.postDelayed(new DelayedRunnable(11, this), 500);
                return;
            }
            default: {
                boolean backed = service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                DeviceUtils.logDebug("cwlss cwBlockPendingNav backed " + this.reason + backed);
                if (service.pendingNavHandler == null) {
                    service.pendingNavHandler = new Handler();
                }
                service.pendingNavHandler.postDelayed(new DelayedRunnable(14, this), 500);
                return;
            }
        }
    }
}

/*
 * Repeatedly brings the ten-minute blocker activity to the front. Each run starts it as a new task
 * with secId as a string extra, presses back three times, and reposts itself on the service's
 * tenMinHandler one second later. The loop lasts until that handler's callbacks are removed. Any
 * exception, including a null tenMinHandler, goes to Crashlytics, and the repost is skipped, which
 * ends the loop.
 */
package app.accessibility.task;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.Blocker10MinActivity;
import com.veldalor.bravonix.services.AccessService;

public final class BlockerRelaunchTask implements Runnable {
    public final AccessService service;
    public final long secId;
    public BlockerRelaunchTask(AccessService service, long secId) {
        this.service = service;
        this.secId = secId;
    }

    @Override
    public final void run() {
        AccessService service = this.service;
        try {
            Intent intent = new Intent(service, Blocker10MinActivity.class);
            // String.valueOf turns an id of 42 into the extra "42".
            intent.putExtra("BUNDLE_KEY_SEC_ID", String.valueOf(this.secId));
            // NEW_TASK is needed to start an activity from a service context; NO_ANIMATION
            // suppresses the transition on each once-a-second relaunch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            service.startActivity(intent);
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            service.tenMinHandler.postDelayed(this, 1000);
        }
        catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}

/*
 * Starts UniRegActivity from the held Gen2Activity when run. Action 0 and every other value take
 * the same path, so the result does not depend on action.
 */
package app.cache;

import android.content.Intent;

import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.UniRegActivity;

public final class UniRegLaunchRunnable implements Runnable {
    public final int action;
    public final Gen2Activity activity;

    public UniRegLaunchRunnable(Gen2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Gen2Activity gen2Activity = this.activity;
        // Both branches build an explicit intent for UniRegActivity with gen2Activity as the
        // context, and neither adds extras or flags.
        switch (this.action) {
            case 0:
                gen2Activity.startActivity(new Intent(gen2Activity, UniRegActivity.class));
                return;
            default:
                gen2Activity.startActivity(new Intent(gen2Activity, UniRegActivity.class));
                return;
        }
    }
}

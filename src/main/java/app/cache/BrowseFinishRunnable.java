/*
 * Deferred action for BrowseActivity, chosen by kind. Kind 0 starts UniRegActivity and leaves the
 * browse screen in place, while any other kind finishes the activity.
 */
package app.cache;

import android.content.Intent;

import com.veldalor.bravonix.BrowseActivity;
import com.veldalor.bravonix.UniRegActivity;

public final class BrowseFinishRunnable implements Runnable {
    public final BrowseActivity browseActivity;
    /**
     * Set at construction and read only by run to pick the branch.
     */
    public final int kind;

    public BrowseFinishRunnable(BrowseActivity browseActivity, int kind) {
        this.kind = kind;
        this.browseActivity = browseActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BrowseActivity bActivity = this.browseActivity;
                bActivity.startActivity(new Intent(bActivity, UniRegActivity.class));
                return;
            default:
                this.browseActivity.finish();
        }
    }
}

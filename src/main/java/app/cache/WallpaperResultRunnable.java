/*
 * Shows a toast saying the wallpaper was changed (action 0) or left unchanged (any other action).
 * It finds the drawer's activity through a payload chain: owner.payload is a ConfirmClickListener,
 * and that listener's owner.payload is a DrawerMenuClickListener. Any other shape throws
 * ClassCastException.
 */
package app.cache;

import android.widget.Toast;

import com.veldalor.bravonix.R;

import app.tasks.TaskRunnable;

public final class WallpaperResultRunnable implements Runnable {
    public final int action;
    public final TaskRunnable owner;

    public WallpaperResultRunnable(TaskRunnable owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskRunnable taskRunnable = this.owner;
        switch (this.action) {
            case 0:
                // The toast uses the activity's base context rather than the activity itself.
                Toast.makeText(((DrawerMenuClickListener) ((ConfirmClickListener) taskRunnable.payload).owner.payload).activity.getBaseContext(), R.string.wallpaperChaned, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(((DrawerMenuClickListener) ((ConfirmClickListener) taskRunnable.payload).owner.payload).activity.getBaseContext(), R.string.wallpaperUnchaged, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

/*
 * Handles a press on a confirmation dialog button, chosen by an action number fixed at
 * construction. Action 0 passes this listener to TaskRunnable 20 and runs it on a new thread. Any
 * other action shows a no-changes toast and cancels the dialog. owner.payload must be a
 * DrawerMenuClickListener, whose activity gives the toast its context.
 */
package app.cache;

import android.content.DialogInterface;
import android.widget.Toast;

import com.veldalor.bravonix.R;

import app.tasks.TaskRunnable;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TaskRunnable owner;

    public ConfirmClickListener(TaskRunnable owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TaskRunnable taskRunnable = this.owner;
        switch (this.action) {
            case 0:
                // Passing this listener as payload lets the thread's task reach owner, and through
                // it the drawer's activity, as WallpaperResultRunnable does.
                new Thread(new TaskRunnable(20, this)).start();
                return;
            default:
                Toast.makeText(((DrawerMenuClickListener) taskRunnable.payload).activity, R.string.noChangesDEtected, Toast.LENGTH_SHORT).show();
                // cancel also fires any cancel listener set on the dialog before dismissing it.
                dialogInterface.cancel();
                return;
        }
    }
}

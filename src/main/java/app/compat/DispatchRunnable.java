package app.compat;

import android.app.ProgressDialog;

import app.registration.SetupClickListener;

/**
 * A Runnable handed to a view, a handler or a download as its callback. The role picks the job;
 * target and arg are what that job works on, so their types must match the role.
 */
public final class DispatchRunnable implements Runnable {
    public final int role;
    public final Object target;
    public final Object arg;
    public final boolean flag;

    public DispatchRunnable(int role, Object target, Object arg, boolean flag) {
        this.role = role;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (role) {
            case 25: {
                // The Telegram block's approval request: close the block, then open WhatsApp.
                app.accessibility.task.TelegramSupportListener listener = (app.accessibility.task.TelegramSupportListener) target;
                listener.service.removeTelegramScreenBlock();
                listener.service.startActivity((android.content.Intent) arg);
                break;
            }
            case 27: {
                // The Samsung add-on download of a setup step has finished: close its wait dialog
                // unless the registration screen is already gone.
                SetupClickListener listener = (SetupClickListener) target;
                ProgressDialog dialog = (ProgressDialog) arg;
                if (dialog.isShowing() && !listener.fragment.activity.isFinishing()) {
                    dialog.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}

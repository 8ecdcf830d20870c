package app.accessibility.task;

import android.view.View;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.device.DeviceUtils;

/**
 * Runs the target's action, then hides the button.
 */
public final class ButtonDismissListener implements View.OnClickListener {
    public final Runnable target;
    public final String label;
    public final BootstrapButton button;

    public ButtonDismissListener(Runnable target, String label, BootstrapButton button) {
        this.target = target;
        this.label = label;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {

        try {
            // The button is hidden only after run returns. If it throws, the button stays
            // visible and the error is reported.
            this.target.run();
            // label is joined without a space, so "Save" logs "Saveclicked".
            DeviceUtils.logDebug(this.label + "clicked");
            this.button.setVisibility(View.GONE);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}

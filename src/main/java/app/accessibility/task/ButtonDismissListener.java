package app.accessibility.task;

import android.view.View;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.services.AccessService;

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

        Runnable t = this.target;
        String l = this.label;
        View v = this.button;

        boolean z = AccessService.vpnAllowed;
        try {
            // The button is hidden only after run returns. If it throws, the button stays
            // visible and the error is reported.
            t.run();
            // label is joined without a space, so "Save" logs "Saveclicked".
            DeviceUtils.logDebug(l + "clicked");
            v.setVisibility(View.GONE);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}

package app.accessibility.task;

import android.view.View;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.veldalor.bravonix.services.AccessService;

import app.device.DeviceUtils;
import app.holder.ActionHost;

/**
 * Runs the target's action, then hides the button.
 */
public final class ButtonDismissListener implements View.OnClickListener {
    public final ActionHost target;
    public final String label;
    public final BootstrapButton button;

    public ButtonDismissListener(ActionHost target, String label, BootstrapButton button) {
        this.target = target;
        this.label = label;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {

        ActionHost t = this.target;
        String l = this.label;
        View v = this.button;

        boolean z = AccessService.vpnAllowed;
        try {
            // The button is hidden only after execute returns. If it throws, the button stays
            // visible and the error is reported.
            t.execute();
            // label is joined without a space, so "Save" logs "Saveclicked".
            DeviceUtils.logDebug(l + "clicked");
            v.setVisibility(View.GONE);
        } catch (Exception e) {
            androidx.activity.result.c_2.d(e, e);
        }
    }

}

/*
 * Answers a dialog button press. Action 0 opens the payment page through DeviceUtils, and every
 * other action does nothing.
 */
package app.cache;

import android.content.DialogInterface;

import app.device.DeviceUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener(int i) {
        this.action = i;
    }

    private final void onDismissClick(DialogInterface dialogInterface, int i) {
    }

    private final void onNeutralClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed button index is ignored, so only the action fixed at construction decides.
        switch (this.action) {
            case 0:
                DeviceUtils.openPaymentPage();
                return;
            default:
                return;
        }
    }
}

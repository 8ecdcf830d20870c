package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UniRegActivity;

import app.device.DeviceUtils;

/**
 * Support for a device that is not active: how to activate it, with this device's identifier for
 * support, and a button that opens registration.
 */
public class ActivateDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.activateTitle)
                .setMessage(getString(R.string.activateMessage) + getString(R.string.identifier) + DeviceUtils.getDeviceId().substring(0, 5))
                .setPositiveButton(R.string.toRegister, (dialog, which) -> activity.startActivity(new Intent(activity, UniRegActivity.class)))
                .setNegativeButton(R.string.storeClose, null)
                .create();
    }
}

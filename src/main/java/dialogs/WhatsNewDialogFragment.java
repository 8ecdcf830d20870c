package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.veldalor.bravonix.R;

import app.device.DeviceUtils;

/**
 * Tells what is new in this version of the app. Once it has been closed it counts as shown (pref
 * sp_key_whats_new, which an app update clears).
 */
public class WhatsNewDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.whatsNewTitle)
                .setMessage(R.string.whatsNewText)
                .setPositiveButton(R.string.storeClose, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DeviceUtils.getPrefs().edit().putBoolean("sp_key_whats_new", true).apply();
    }
}

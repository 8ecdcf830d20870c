package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.veldalor.bravonix.R;

/**
 * Asks the user to confirm the registration details; onConfirm (may be null) runs when they do.
 */
public class ConfirmDialog extends DialogFragment {
    public Runnable onConfirm;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.regConfirmTitle)
                .setMessage(R.string.regConfirmMessage)
                .setPositiveButton(R.string.regConfirmOk, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .create();
    }
}

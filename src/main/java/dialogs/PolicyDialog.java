package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.veldalor.bravonix.R;

/**
 * Shows a policy text (title and message are set before it is shown).
 */
public class PolicyDialog extends DialogFragment {
    public String title;
    public String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.regOk, null)
                .create();
    }
}

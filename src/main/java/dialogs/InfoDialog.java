package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.veldalor.bravonix.R;

/**
 * Explains why the setup steps ask for their permissions.
 */
public class InfoDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.setupInfoTitle)
                .setMessage(R.string.setupInfoMessage)
                .setPositiveButton(R.string.regOk, null)
                .create();
    }
}

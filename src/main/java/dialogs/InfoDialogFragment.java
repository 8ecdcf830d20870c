package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.webkit.WebView;

import com.veldalor.bravonix.R;

/**
 * Shows the page at url (the store's demo page) with a button labelled buttonText that runs
 * registerAction (opens registration), and a close button.
 */
public class InfoDialogFragment extends DialogFragment {
    public String url;
    public String buttonText;
    public Runnable registerAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        if (url != null) {
            webView.loadUrl(url);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(webView)
                .setNegativeButton(R.string.storeClose, null);
        if (registerAction != null) {
            builder.setPositiveButton(buttonText, (dialog, which) -> registerAction.run());
        }
        return builder.create();
    }
}

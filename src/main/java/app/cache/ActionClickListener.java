/*
 * Handles clicks in two roles chosen by kind. Kind 0 opens a payment-code dialog on a WebActivity
 * host, whose OK button is a PaymentCodeClickListener that later reads this listener's host and
 * folderPosition. Any other kind navigates from the folder list along action_folders_to_burls,
 * carrying the folder position.
 */
package app.cache;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;

import app.folders.FolderListAdapter;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast by kind: a WebActivity for kind 0, a FolderListAdapter otherwise.
     */
    public final Object host;
    public final int folderPosition;

    public ActionClickListener(int folderPosition, int kind, Object host) {
        this.kind = kind;
        this.host = host;
        this.folderPosition = folderPosition;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WebActivity host = (WebActivity)this.host;
                AlertDialog.Builder alert = new AlertDialog.Builder(host);
                EditText input = new EditText(host);
                alert.setMessage(R.string.enterPaymentCode);
                alert.setTitle(R.string.enterPaymentCodeTitle);
                alert.setView(input);
                PaymentCodeClickListener positive = new PaymentCodeClickListener(this, input, 0);
                alert.setPositiveButton(R.string.ok, positive);
                DialogClickListener negative = new DialogClickListener(1);
                alert.setNegativeButton(R.string.cancel, negative);
                alert.show();
                break;
            default:
                try {
                    Bundle bundle = new Bundle(); 
                    // Stored as a String under folderPositionBundleKey, so the receiving screen
                    // must read it as a string.
                    bundle.putString("folderPositionBundleKey", String.valueOf(folderPosition));
                    NavHostFragment.findNavController(((FolderListAdapter) this.host).fragment).navigate(R.id.action_folders_to_burls, bundle);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }
}

package app.cache;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;

import app.alert.AlertDialogParams;
import app.folders.FolderListAdapter;
import app.ui.AlertDialogBuilder;

/**
 * Kind 0 opens the payment-code prompt and needs host to be a WebActivity. Any other kind
 * navigates with the folder position and needs host to be a FolderListAdapter.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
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
                AlertDialogBuilder alert = new AlertDialogBuilder(host);
                EditText input = new EditText(host);
                AlertDialogParams params = (AlertDialogParams) alert.params;
                params.message = params.context.getText(R.string.enterPaymentCode);
                alert.setTitle(R.string.enterPaymentCodeTitle);
                params.view = input;
                // Passing this lets the positive handler read host and folderPosition back when it
                // submits.
                PaymentCodeClickListener positive = new PaymentCodeClickListener(this, input, 0);
                params.positiveButtonText = params.context.getText(R.string.ok);
                params.positiveButtonListener = positive;
                DialogClickListener negative = new DialogClickListener(1);
                params.negativeButtonText = params.context.getText(R.string.cancel);
                params.negativeButtonListener = negative;
                alert.show();
                break;
            default:
                // Caught so that a failed navigation does not crash the click handler.
                try {
                    Bundle bundle = new Bundle(); 
                    // The position is sent as a string, so the receiver must parse it.
                    bundle.putString("folderPositionBundleKey", String.valueOf(folderPosition));
                    NavHostFragment.S(((FolderListAdapter) this.host).fragment).g(bundle);
                } catch (Exception e) {
                    androidx.activity.result.c_2.d(e, e);
                }
                break;
        }
    }
}

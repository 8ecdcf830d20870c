/*
 * Handles the OK press of a payment-code dialog. It reads the typed code and, if it is not empty,
 * shows a progress dialog and sends a CodePaymentRequest with the device id through the API
 * service asynchronously. Kind 0 expects listener to be an ActionClickListener and uses its
 * WebActivity host and folderPosition. Any other kind expects a CodePaymentClickListener whose
 * fragment supplies the activity. The progress dialog is handed to the response callback because
 * the user cannot close it.
 */
package app.cache;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.model.CodePaymentRequest;

import app.device.DeviceUtils;
import app.holder.ActionHost;
import app.holder.CardRef;
import app.registration.CodePaymentClickListener;
import app.registration.PaymentFragment;

public final class PaymentCodeClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;
    public final EditText input;

    public PaymentCodeClickListener(View.OnClickListener listener, EditText input, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                String code = this.input.getText().toString();
                // An empty code sends nothing, and the code dialog still closes as AlertDialog
                // buttons do.
                if (!TextUtils.isEmpty(code)) {
                    ActionClickListener l = (ActionClickListener) this.listener;
                    Context context = (WebActivity)l.host;
                    ProgressDialog dialog = new ProgressDialog(context);
                    // Back presses and outside touches cannot dismiss it, so the user waits until
                    // the request ends.
                    dialog.setCancelable(false);
                    dialog.setIndeterminate(true);
                    dialog.setMessage(context.getString(R.string.pleaseWait));
                    dialog.show();
                    // enqueue returns at once; the response is delivered to the callback built
                    // from this listener and the progress dialog.
                    DeviceUtils.getApiService().submitCodePayment(new CodePaymentRequest(DeviceUtils.getDeviceId(), code, l.folderPosition)).enqueue(new ActionHost(this, 14, dialog));
                }
                break;
            default:
                code = this.input.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    PaymentFragment hostFragment = ((CodePaymentClickListener) this.listener).fragment;
                    ProgressDialog dialog = new ProgressDialog(hostFragment.activity);
                    dialog.setCancelable(false);
                    dialog.setIndeterminate(true);
                    dialog.setMessage(hostFragment.activity.getString(R.string.pleaseHold));
                    dialog.show();
                    // Same request as kind 0, but the slot filled there by the folder position
                    // gets a fixed 1.
                    DeviceUtils.getApiService().submitCodePayment(new CodePaymentRequest(DeviceUtils.getDeviceId(), code, 1)).enqueue(new CardRef(21, this, dialog, false));
                }
                break;
        }
    }
}

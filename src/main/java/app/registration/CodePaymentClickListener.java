package app.registration;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.veldalor.bravonix.R;

import app.cache.PaymentCodeClickListener;

/**
 * The "pay with a code" button of the payment tab: asks for the payment code, and its positive
 * button sends it for the registration (PaymentCodeClickListener reads the fragment back from
 * here).
 */
public final class CodePaymentClickListener implements View.OnClickListener {
    public final PaymentFragment fragment;

    public CodePaymentClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        EditText input = new EditText(fragment.activity);
        new AlertDialog.Builder(fragment.activity)
                .setTitle(R.string.regPaymentCodeTitle)
                .setMessage(R.string.regPaymentCodeMessage)
                .setView(input)
                .setPositiveButton(R.string.regOk, new PaymentCodeClickListener(this, input, 1))
                .setNegativeButton(R.string.regCancel, new DismissClickListener())
                .show();
    }
}

package app.holder;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;

import app.cache.ActionClickListener;
import app.cache.PaymentCodeClickListener;
import app.cache.SharedState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to a payment code sent from the in-app web page: source is the dialog's
 * PaymentCodeClickListener, dialog the wait dialog shown meanwhile.
 */
public final class ActionHost implements Callback<Integer> {
    public final Object source;
    public final Object dialog;

    /**
     * kind is 14, the only kind built.
     */
    public ActionHost(Object source, int kind, Object dialog) {
        this.source = source;
        this.dialog = dialog;
    }

    /**
     * A positive result means the code was accepted: the settings are fetched again and the page
     * closes.
     */
    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        dismiss();
        Integer result = response.body();
        if (response.isSuccessful() && result != null && result > 0) {
            Toast.makeText(App.context, R.string.codePaymentSuccess, Toast.LENGTH_LONG).show();
            SharedState.getUserSettings(true, false);
            ActionClickListener prompt = (ActionClickListener) ((PaymentCodeClickListener) source).listener;
            ((WebActivity) prompt.host).finish();
        } else {
            Toast.makeText(App.context, R.string.codePaymentFailed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
        dismiss();
        Toast.makeText(App.context, R.string.connProbTryLater, Toast.LENGTH_LONG).show();
    }

    private void dismiss() {
        ProgressDialog progressDialog = (ProgressDialog) dialog;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

package app.holder;

import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.chromereg.ChromeWelcome;
import com.veldalor.bravonix.model.Prices;

import app.cache.SharedState;
import app.device.DeviceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server replies that update the screen that asked. Kind 13 is the cancel-trial reply (source: the
 * dialog's DialogActionListener, view: its ProgressDialog); kind 15 is the prices reply of
 * ChromeWelcome (source: the activity, view: the price TextView).
 */
public final class ActionRouter implements Callback {
    public final int kind;
    public final Object source;
    public final Object view;

    /**
     * The boolean is not used.
     */
    public ActionRouter(int kind, Object source, Object view, boolean unused) {
        this.kind = kind;
        this.source = source;
        this.view = view;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        switch (kind) {
            case 13:
                dismiss();
                // The server answers a positive number when the trial was cancelled.
                if (response.isSuccessful() && body != null && (Integer) body > 0) {
                    Toast.makeText(App.context, R.string.trialCancelled, Toast.LENGTH_LONG).show();
                    SharedState.getUserSettings(true, false);
                } else {
                    Toast.makeText(App.context, R.string.failPleaseRetry, Toast.LENGTH_LONG).show();
                }
                return;
            default:
                if (body != null) {
                    DeviceUtils.log("getPrices: " + body);
                    SharedState.prices = (Prices) body;
                    ((ChromeWelcome) source).bindPrice((TextView) view);
                }
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
        if (kind == 13) {
            dismiss();
            Toast.makeText(App.context, R.string.connProbTryLater, Toast.LENGTH_LONG).show();
        }
    }

    private void dismiss() {
        ProgressDialog dialog = (ProgressDialog) view;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

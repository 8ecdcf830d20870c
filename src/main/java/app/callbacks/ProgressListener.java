package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.model.RegDetails;
import com.veldalor.bravonix.model.rivhit.RivhitResponse;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.registration.RegistrationTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment service's reply with the URL of a payment page. kind and target: 8 the store
 * (Gen2Activity, WhatsApp access), 12 ChromeRegisterActivity, 13 ChromeRenewActivity, 25 the
 * RegistrationTask of the registration screen. A reply without a URL, or with a DebugMessage, is a
 * payment server error.
 */
public final class ProgressListener implements Callback<RivhitResponse> {
    public final int kind;
    public final Object target;

    public ProgressListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 25 hands the page to the registration's payment tab; the other kinds open it in
     * WebActivity. ChromeRegisterActivity stays open to see safe browsing become active, while
     * ChromeRenewActivity closes.
     */
    @Override
    public void onResponse(Call<RivhitResponse> call, Response<RivhitResponse> response) {
        RivhitResponse body = response.body();
        if (body == null || body.DebugMessage != null || body.URL == null) {
            onPaymentError();
            return;
        }
        DeviceUtils.paymentUrl = body.URL;
        switch (kind) {
            case 25:
                RegistrationTask task = (RegistrationTask) target;
                RegDetails regDetails = SharedState.regDetails;
                regDetails.payUrl = body.URL;
                regDetails.prefsPhaseComplete = true;
                task.setInProgress(false);
                task.activity.continueRegistration();
                return;
            default:
                Activity activity = (Activity) target;
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", body.URL);
                activity.startActivity(intent);
                if (kind == 13) {
                    activity.finish();
                }
                return;
        }
    }

    @Override
    public void onFailure(Call<RivhitResponse> call, Throwable t) {
        t.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(t);
        onPaymentError();
    }

    /**
     * Toasts the error; the chrome screens close, and registration may be tried again.
     */
    private void onPaymentError() {
        Toast.makeText(App.context, R.string.paymentServerERror, Toast.LENGTH_LONG).show();
        switch (kind) {
            case 12:
            case 13:
                ((Activity) target).finish();
                return;
            case 25:
                ((RegistrationTask) target).setInProgress(false);
                return;
            default:
                return;
        }
    }
}

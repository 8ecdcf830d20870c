/*
 * Handles Retrofit replies for several unrelated requests in one Callback class, picking the
 * behaviour by the kind value given at construction and casting target to the type that kind
 * expects. Kind 7 runs fetched MDM commands, 10 and 11 turn a price reply into a payment request
 * for the register or renew screen, 14 opens a payment page, 19 compares a server version with the
 * installed one, and every other kind finishes a registration call. Price replies are stored in
 * SharedState, which later requests read, and follow-up calls are enqueued with ProgressListener
 * callbacks.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UniRegActivity;
import com.veldalor.bravonix.UpgradeActivity;
import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.chromereg.ChromeRegisterActivity;
import com.veldalor.bravonix.chromereg.ChromeRenewActivity;
import com.veldalor.bravonix.model.Prices;
import com.veldalor.bravonix.model.RegDetails;
import com.veldalor.bravonix.model.rivhit.RivhitRequest;
import com.veldalor.bravonix.model.rivhit.RivhitResponse;
import com.veldalor.bravonix.receivers.VersionCheckWorker;

import app.cache.MdmCommandRunner;
import app.cache.SharedState;
import app.callbacks.ProgressListener;
import app.device.DeviceUtils;
import app.payment.PaymentHandler;
import app.registration.RegistrationTask;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind and target must be paired correctly: a target of the wrong type throws ClassCastException
 * inside the callback.
 */
public class MultiRoleAdapter<T> implements Callback<T> {

    // Selects which of the implemented roles this instance plays
    public final int kind;
    /**
     * Target is a Context for kind 7, the register or renew activity for 10 and 11, a
     * PaymentHandler for 14, a VersionCheckWorker for 19, and a RegistrationTask for any other
     * kind.
     */
    public Object target;

    public MultiRoleAdapter(int kind, Object target) { this.kind = kind; this.target = target; }

    /**
     * Called on network or conversion failure. Every kind but 19 records the throwable in
     * Crashlytics, and the kinds tied to a screen warn the user and close it, so it is not left
     * waiting for a reply.
     */
    @Override public void onFailure(Call<T> call, Throwable th) {
        switch (kind) {
            case 7: DeviceUtils.log("Error fetching MDM commands: " + th.getMessage()); th.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(th); break;
            case 10: FirebaseCrashlytics.getInstance().recordException(th); th.printStackTrace(); ChromeRegisterActivity chromeRegisterActivity = (ChromeRegisterActivity)target; Toast.makeText(chromeRegisterActivity, R.string.connProbTryLater, Toast.LENGTH_LONG).show(); chromeRegisterActivity.finish(); break;
            case 11: FirebaseCrashlytics.getInstance().recordException(th); th.printStackTrace(); ChromeRenewActivity chromeRenewActivity = (ChromeRenewActivity)target; Toast.makeText(chromeRenewActivity, R.string.connProbTryLater, Toast.LENGTH_LONG).show(); chromeRenewActivity.finish(); break;
            case 14: th.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(th); Toast.makeText(App.context, R.string.paymentServerERror, Toast.LENGTH_LONG).show(); break;
            // Version checks fail quietly: only the stack trace is printed, with no toast and no
            // crash report.
            case 19: th.printStackTrace(); break;
            default: 
                th.printStackTrace(); 
                FirebaseCrashlytics.getInstance().recordException(th); 
                Toast.makeText(App.context, R.string.errorInReg, Toast.LENGTH_LONG).show(); 
                // Clearing the in-progress flag lets the user retry, and registration state is
                // reset when either DeviceUtils check asks for it.
                RegistrationTask registrationTask = (RegistrationTask)target;
                registrationTask.setInProgress(false); 
                if (DeviceUtils.shouldResetRegistration() || DeviceUtils.shouldForceResetRegistration()) registrationTask.activity.resetRegistration(); 
                break;
        }
    }

    /**
     * Retrofit also calls this for error status codes, so each kind checks the body itself before
     * acting on it.
     */
    @Override public void onResponse(Call<T> call, Response<T> response) {
        switch (kind) {
            case 7: {
                okhttp3.Response rawResponse = response.raw();
                // A successful reply with a list body is logged as JSON and, if the list is not
                // empty, passed to MdmCommandRunner with target as its Context. The return skips
                // the failure logging below.
                if (rawResponse.isSuccessful()) {
                    Object body = response.body();
                    if (body != null) {
                        List commands = (List) body;
                        DeviceUtils.log(" MDM Commands Received: " + new Gson().toJson(commands));
                        if (!commands.isEmpty()) {
                            new MdmCommandRunner((Context) target).execute(new List[]{commands});
                        } else DeviceUtils.log("No MDM commands received from API.");
                        return;
                    }
                }
                // Reached on a non-2xx code or a null body. The error body is read as text so the
                // code and message reach both logs, and an IOException while reading leaves it
                // empty.
                String errorBody = "";
                try { if (response.errorBody() != null) errorBody = response.errorBody().string(); } 
                catch (IOException e) { e.printStackTrace(); }
                DeviceUtils.log("Failed to get MDM commands: " + rawResponse.code() + " - " + errorBody);
                FirebaseCrashlytics.getInstance().log("Failed to get MDM commands: " + rawResponse.code() + " - " + errorBody);
                break;
            }
            case 10: {
                ChromeRegisterActivity chromeRegisterActivity = (ChromeRegisterActivity)target;
                // A null body is handled like a connection failure: the user sees a toast and the
                // register screen closes.
                if (response.body() != null) {
                    DeviceUtils.log("getPrices: " + response.body());
                    Prices prices = (Prices)response.body();
                    SharedState.prices = prices;
                    // Prices go into SharedState first because the request reads PriceChrome from
                    // there. The reply is handled by a ProgressListener built with 12 and this
                    // activity.
                    DeviceUtils.getRivhitService().sendRivhitRequest(new RivhitRequest().initChromeRivhitRequest(false, false, false, SharedState.prices.PriceChrome)).enqueue(new ProgressListener(12, (Object)chromeRegisterActivity));
                } else { Toast.makeText(chromeRegisterActivity, R.string.connProbTryLater, Toast.LENGTH_LONG).show(); chromeRegisterActivity.finish(); }
                break;
            }
            case 11: {
                ChromeRenewActivity chromeRenewActivity = (ChromeRenewActivity)target;
                // A null body closes the renew screen with the same connection message.
                if (response.body() != null) {
                    DeviceUtils.log("getPrices: " + response.body());
                    Prices prices = (Prices)response.body();
                    SharedState.prices = prices;
                    // Same order as registration: store the prices, then build the renewal request
                    // from SharedState, with the reply going to a ProgressListener built with 13.
                    DeviceUtils.getRivhitService().sendRivhitRequest(new RivhitRequest().initChromeRenewRivhitRequest(SharedState.prices.PriceChrome)).enqueue(new ProgressListener(13, (Object)chromeRenewActivity));
                } else { Toast.makeText(chromeRenewActivity, R.string.connProbTryLater, Toast.LENGTH_LONG).show(); chromeRenewActivity.finish(); }
                break;
            }
            case 14: {
                PaymentHandler paymentHandler = (PaymentHandler)target;
                Object a = response.body();
            
                try {
                    // A non-null reply whose DebugMessage is null counts as success. Its URL is
                    // kept on the PaymentHandler and opened in WebActivity. NEW_TASK is needed
                    // because the activity is started from the application context. Any exception
                    // here is recorded rather than passed back to Retrofit.
                    RivhitResponse rivhitResponse = (RivhitResponse)a;
                    if (a != null && rivhitResponse.DebugMessage == null) {
                        Toast.makeText(App.context, R.string.movedToPAyment, Toast.LENGTH_LONG).show();
                        paymentHandler.paymentUrl = rivhitResponse.URL;
                        Intent intent = new Intent(App.context, WebActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", paymentHandler.paymentUrl);
                        App.context.startActivity(intent);
                    } else {
                        Toast.makeText(App.context, R.string.paymentServerERror, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
                break;
            }
            case 19: {
                // The body is the server's version code. Only a higher value triggers an upgrade:
                // 42 against an installed 40 stores 42 under SP_KEY_NEED_PGRADE, while 40 or lower
                // does nothing.
                Object version = response.body();
                if (version != null) {
                    DeviceUtils.log("AppVersion: " + version);
                    VersionCheckWorker versionCheckWorker = (VersionCheckWorker)target;
                    int currentVersion = DeviceUtils.getVersionCode(versionCheckWorker.context);
                    if ((Integer)version > currentVersion) {
                        SharedPreferences.Editor edit = DeviceUtils.getPrefs().edit();
                        edit.putInt("SP_KEY_NEED_PGRADE", (Integer)version);
                        // commit writes the preference before returning, so the stored version is
                        // in place before the upgrade screen starts.
                        edit.commit();
                        Context context = versionCheckWorker.context;
                        if (DeviceUtils.canShowUpgradeScreen(context)) {
                            Intent intent = new Intent(context, UpgradeActivity.class);
                            // These flags start the upgrade screen from the worker's context
                            // without an activity and keep it out of history and recents.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            context.startActivity(intent);
                        }
                    }
                }
                break;
            }
            default: {
                okhttp3.ResponseBody body = response.errorBody();
                Object a = response.body();
                RegistrationTask registrationTask = (RegistrationTask)target;
                // The body is an Integer result code. Code 3 shows the regByVendor message, marks
                // the preferences and payment phases complete, and continues the flow on the
                // activity if there is one. Any other positive code takes the purchase path below.
                if (a != null && (Integer)a > 0) {
                    if ((Integer)a == 3) {
                        Toast.makeText(App.context, R.string.regByVendor, Toast.LENGTH_LONG).show();
                        RegDetails regDetails = SharedState.regDetails;
                        regDetails.prefsPhaseComplete = true;
                        regDetails.payPhaseComplete = true;
                        UniRegActivity uniRegActivity = registrationTask.activity;
                        if (uniRegActivity != null) uniRegActivity.continueRegistration();
                    } else {
                        // The device is first marked registered in preferences. The purchase
                        // request then uses the registration id and SharedState.prices.PriceKP,
                        // and its reply goes to a ProgressListener built with 25. If no prices are
                        // stored, the screen closes with a retry message instead.
                        // afterRegistration runs in both cases.
                        String regId = SharedState.regDetails.regId;
                        registrationTask.getClass();
                        SharedPreferences.Editor edit = DeviceUtils.getPrefs().edit();
                        edit.putBoolean("sp_key_is_regd_uni", true);
                        edit.apply();
                        if (SharedState.prices == null) { Toast.makeText(App.context, R.string.failPleaseRetry, Toast.LENGTH_LONG).show(); registrationTask.activity.finish(); } 
                        else { DeviceUtils.getRivhitService().sendRivhitRequest(new RivhitRequest().initBuyRivhitRequest(regId, SharedState.prices.PriceKP)).enqueue(new ProgressListener(25, (Object)registrationTask)); }
                        DeviceUtils.afterRegistration(registrationTask.activity, null);
                    }
                } else {
                    // Zero, a negative code or a null body counts as failure: the user is told,
                    // registration may be reset, the in-progress flag is cleared, and the error
                    // body is logged, with any failure while reading it recorded instead.
                    Toast.makeText(App.context, R.string.errorInReg, Toast.LENGTH_LONG).show();
                    UniRegActivity uniRegActivity = registrationTask.activity;
                    if (DeviceUtils.shouldResetRegistration() || DeviceUtils.shouldForceResetRegistration()) registrationTask.activity.resetRegistration();
                    registrationTask.setInProgress(false);
                    try { String errorText = body.string(); DeviceUtils.log("onResponse:  ".concat(errorText)); FirebaseCrashlytics.getInstance().log("reg error " + a); FirebaseCrashlytics.getInstance().log("reg error body".concat(errorText)); } 
                    catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
                }
                break;
            }
        }
    }
}

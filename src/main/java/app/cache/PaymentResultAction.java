/*
 * Carries out the step that follows a payment result page in WebActivity, chosen by an action code
 * and run after PaymentWebViewClient's delay; every branch ends by finishing the activity.
 */
package app.cache;

import android.content.Intent;
import android.widget.Toast;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.bootact.WaitActivity;
import com.veldalor.bravonix.model.EventRefreshApps;

import app.device.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

public final class PaymentResultAction implements Runnable {
    /**
     * Codes follow the client's pages: 0 success, 1 chromef, 2 success_renew, 3 success_credits, 4
     * success_whatsapp.
     */
    public final int action;
    public final PaymentWebViewClient client;

    public PaymentResultAction(final PaymentWebViewClient client, final int i) {
        action = i;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                PaymentWebViewClient webClient = this.client;
                ((WebActivity) webClient.target).startActivity(new Intent((WebActivity) webClient.target, (Class<?>) WaitActivity.class));
                ((WebActivity) webClient.target).finish();
                return;
            case 1:
                // active_chrome is set to 1 on the settings object fetched with (false, false)
                // before the default browser opens; the later call with true as first argument
                // matches the one in the renewal branch.
                SharedState.getUserSettings(false, false).active_chrome = 1;
                DeviceUtils.launchDefaultBrowser();
                SharedState.getUserSettings(true, false);
                ((WebActivity) this.client.target).finish();
                return;
            case 2:
                SharedState.getUserSettings(true, false);
                Toast.makeText(App.context, R.string.renewSuccess, Toast.LENGTH_LONG).show();
                ((WebActivity) this.client.target).finish();
                return;
            case 3:
                Toast.makeText(App.context, R.string.creditPurchaseSuccess, Toast.LENGTH_LONG).show();
                ((WebActivity) this.client.target).finish();
                return;
            // Code 4 and any unknown code land here, which also posts EventRefreshApps on the
            // default EventBus.
            default:
                Toast.makeText(App.context, R.string.whatsappRegSuccess, Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new EventRefreshApps());
                ((WebActivity) this.client.target).finish();
                return;
        }
    }
}

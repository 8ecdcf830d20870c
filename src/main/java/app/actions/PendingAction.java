package app.actions;

import android.webkit.WebView;
import android.widget.Toast;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;

import app.cache.PaymentWebViewClient;
import app.device.DeviceUtils;

/**
 * Blocks a page of the in-app web screen that left the start page's site beyond the allowed depth
 * and is not on the allowed list. WebActivity runs it 2 s after the page started unless a later
 * page cancels it first.
 */
public final class PendingAction implements Runnable {
    public final PaymentWebViewClient client;
    public final WebView webView;
    public final String url;

    /**
     * kind is 7, the only kind built.
     */
    public PendingAction(PaymentWebViewClient client, WebView webView, String url, int kind) {
        this.client = client;
        this.webView = webView;
        this.url = url;
    }

    /**
     * Goes back a page, or to the start page when there is nothing to go back to.
     */
    @Override
    public final void run() {
        WebActivity activity = (WebActivity) client.target;
        activity.pendingBlock = null;
        DeviceUtils.logDebug("blocked: " + url);
        webView.stopLoading();
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.loadUrl(activity.url);
        }
        Toast.makeText(activity, R.string.pageBlocked, Toast.LENGTH_SHORT).show();
    }
}

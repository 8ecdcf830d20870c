/*
 * Watches page starts in a payment WebView for either a WebActivity (mode 0) or a PaymentFragment
 * (any other mode) and reacts to result pages on the vendor.example host. In mode 0, known result
 * paths schedule a PaymentResultAction on the activity's handler. Pages off the origin host are
 * counted against the activity's allowedDepth; past it, they are let through by the cached host
 * list or scheduled for a PendingAction, and returning to the origin cancels that and resets the
 * count. In the other mode, success ends or continues registration and renewal posts a
 * DelayedRunnable.
 */
package app.cache;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.model.ksURL;

import app.actions.PendingAction;
import app.device.DeviceUtils;
import app.registration.PaymentFragment;
import app.tasks.DelayedRunnable;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PaymentWebViewClient extends WebViewClient {
    /**
     * Cast to WebActivity when mode is 0 and to PaymentFragment otherwise, so the two constructor
     * arguments must agree.
     */
    public final Object target;
    public final int mode;

    public PaymentWebViewClient(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
        switch (mode) {
            case 0 -> {
                super.onPageStarted(webView, url, bitmap);
                // javascript: loads are skipped, so they never trigger results or depth checks.
                if (!url.startsWith("javascript:")) {
                    DeviceUtils.logDebug("onPageStarted: ".concat(url));
                    // Result paths must match exactly on the vendor host; the first three wait 5 s
                    // before acting, credits and whatsapp 2 s.
                    if (isVendorPage(url, "/success.html")) {
                        ((WebActivity) target).handler.postDelayed(new PaymentResultAction(this, 0), 5000L);
                    } else if (isVendorPage(url, "/chromef.html")) {
                        ((WebActivity) target).handler.postDelayed(new PaymentResultAction(this, 1), 5000L);
                    } else if (isVendorPage(url, "/success_renew.html")) {
                        ((WebActivity) target).handler.postDelayed(new PaymentResultAction(this, 2), 5000L);
                    } else if (isVendorPage(url, "/success_credits.html")) {
                        ((WebActivity) target).handler.postDelayed(new PaymentResultAction(this, 3), 2000L);
                    } else if (isVendorPage(url, "/success_whatsapp.html")) {
                        ((WebActivity) target).handler.postDelayed(new PaymentResultAction(this, 4), 2000L);
                    } else if (!isVendorPage(url, null) && !url.contains("helpvendor")) {
                        // Reached only for URLs off the vendor host whose text lacks helpvendor;
                        // vendor pages with other paths are ignored.
                        final String extractHost = DeviceUtils.extractHost(url);
                        // Origin matching is by substring of hosts, so with an origin of shop.test
                        // a page on m.shop.test counts as origin.
                        if (!extractHost.contains(DeviceUtils.extractHost(((WebActivity) target).url))) {
                            DeviceUtils.logDebug("onPageStarted: not from origin: " + ((WebActivity) target).url + " currentDepth: " + ((WebActivity) target).pendingCount + " allowDepth: " + ((WebActivity) target).allowedDepth);
                            // With allowedDepth 2, the first two off-origin starts only raise
                            // pendingCount to 1 and 2; the third reaches the host list, and the
                            // count stays at 2 until an origin page resets it.
                            if (((WebActivity) target).pendingCount < ((WebActivity) target).allowedDepth)
                                ((WebActivity) target).pendingCount++;
                            else {
                                final List<ksURL> allowedList = SharedState.getCachedList();
                                boolean isOnAllowed = false;
                                // A null or empty cached list means no host is allowed.
                                if (allowedList != null && allowedList.size() != 0) {
                                    final Iterator<ksURL> it = allowedList.iterator();
                                    while (it.hasNext()) {
                                        final ksURL record = it.next();
                                        if (extractHost.contains(DeviceUtils.extractHost(record.url))) {
                                            isOnAllowed = true;
                                            DeviceUtils.logDebug("isOnAllowed: contains " + record.url);
                                            break;
                                        }
                                    }
                                }
                                // An allowed host cancels any pending block; otherwise a new
                                // PendingAction with code 7 runs after 2 s unless an origin or
                                // allowed page cancels it first.
                                if (isOnAllowed) {
                                    if (((WebActivity) target).handler != null && ((WebActivity) target).pendingBlock != null) {
                                        ((WebActivity) target).handler.removeCallbacks(((WebActivity) target).pendingBlock);
                                        ((WebActivity) target).pendingBlock = null;
                                    }
                                } else {
                                    ((WebActivity) target).pendingBlock = new PendingAction(this, webView, url, 7);
                                    ((WebActivity) target).handler.postDelayed(((WebActivity) target).pendingBlock, 2000L);
                                }
                            }
                        } else {
                            // Back on the origin host: cancel the pending block and restart the
                            // depth count.
                            if (((WebActivity) target).handler != null && ((WebActivity) target).pendingBlock != null) {
                                ((WebActivity) target).handler.removeCallbacks(((WebActivity) target).pendingBlock);
                                ((WebActivity) target).pendingBlock = null;
                            }
                            ((WebActivity) target).pendingCount = 0;
                        }
                    }
                }
            }
            default -> {
                super.onPageStarted(webView, url, bitmap);
                if (!url.startsWith("javascript:")) {
                    DeviceUtils.logDebug("onPageStarted: ".concat(url));
                    if (isVendorPage(url, "/success.html")) {
                        // Without registration details the fragment's activity is finished;
                        // otherwise the payment phase is marked done before registration
                        // continues.
                        if (SharedState.regDetails == null) {
                            ((PaymentFragment) target).activity.finish();
                            return;
                        } else {
                            SharedState.regDetails.payPhaseComplete = true;
                            ((PaymentFragment) target).activity.continueRegistration();
                            return;
                        }
                    } else if (isVendorPage(url, "/success_renew.html")) {
                        ((PaymentFragment) target).handler.postDelayed(new DelayedRunnable(20, this), 5000L);
                    } else if (!isVendorPage(url, null)) {
                        if (!DeviceUtils.extractHost(url).contains(DeviceUtils.extractHost(((PaymentFragment) target).payUrl))) {
                            DeviceUtils.logDebug("onPageStarted: not from origin: " + ((PaymentFragment) target).payUrl);
                            return;
                        }
                    }
                }
            }
        }
    }

    private static boolean isVendorPage(final String url, final String path) {
        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        if (host == null) {
            return false;
        }
        final String h = host.toLowerCase(Locale.ROOT);
        if (!h.equals("vendor.example") && !h.endsWith(".vendor.example")) {
            return false;
        }
        return path == null || path.equals(uri.getPath());
    }
}

package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import app.cache.SharedState;
import app.device.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    static final String START = "https://store.example/mobile/service_points.html";
    StandInServer server;

    @Before
    public void standIn() throws Exception {
        server = StandIn.server();
        SharedState.userSettings = null;
    }

    static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), WebActivity.class)).setup().get();
    }

    /** Hands a page's URL to the screen's page client, as the WebView does when the page starts. */
    static void pageStarts(WebActivity page, String url) {
        WebView view = page.findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
    }

    static boolean askedForSettingsSince(StandInServer server, int before) {
        return server.requests().stream().skip(before).anyMatch(r -> r.path.startsWith("/userSettings/"));
    }

    @Test
    public void aPageWithItsBackArrowClosesOnIt() {
        WebActivity page = open(new Intent().putExtra("url", "https://store.example/mobile1/2.html")
                .putExtra("showBackBundleKey", true));
        assertEquals("https://store.example/mobile1/2.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue((page.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void allowedDepthLetsOneOutsideSiteThenOnlyAllowedHosts() throws Exception {
        StandIn.waitFor(() -> SharedState.getCachedList() != null);
        WebActivity page = open(new Intent().putExtra("url", START).putExtra("KEY_ALLOWED_DEPTH", 1));
        int toasts = ShadowToast.shownToastCount();
        pageStarts(page, "https://maps.example/place");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(toasts, ShadowToast.shownToastCount());

        pageStarts(page, "https://other.example/");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(page.getString(R.string.pageBlocked), ShadowToast.getTextOfLatestToast());
        assertEquals(START, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        toasts = ShadowToast.shownToastCount();
        pageStarts(page, "https://help.example/faq");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void theChromeResultPageOpensTheBrowserAndCloses() throws Exception {
        ChromeScreensTest.installChrome();
        WebActivity page = open(new Intent().putExtra("url", server.url() + "pay/1"));
        int before = server.requests().size();
        pageStarts(page, "https://vendor.example/chromef.html");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("com.android.chrome", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(page.isFinishing());
        StandIn.waitFor(() -> askedForSettingsSince(server, before));
    }

    @Test
    public void theRenewalResultPageFetchesTheSettingsAndCloses() throws Exception {
        WebActivity page = open(new Intent().putExtra("url", server.url() + "pay/1"));
        int before = server.requests().size();
        pageStarts(page, "https://vendor.example/success_renew.html");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(page.getString(R.string.renewSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        StandIn.waitFor(() -> askedForSettingsSince(server, before));
    }

    /** Types a code into the screen's payment code prompt and sends it. */
    static void sendCode(WebActivity page, String code) {
        page.findViewById(R.id.btn_code_payment).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Gen2ActivityTest.queryField(prompt.getWindow().getDecorView())).setText(code);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPaymentCodeIsSentAndTheServerDecides() throws Exception {
        WebActivity page = open(new Intent().putExtra("url", server.url() + "pay/1").putExtra("code_payment", 4));
        int before = server.requests().size();
        sendCode(page, "");
        assertFalse(server.requests().stream().skip(before).anyMatch(r -> r.path.equals("/codePayment")));

        server.answer("codePayment", "0");
        try {
            sendCode(page, "98765");
            StandIn.waitFor(() -> page.getString(R.string.codePaymentFailed).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(page.isFinishing());
        } finally {
            server.answer("codePayment", StandIn.dataFile("codePayment"));
        }
        StandInServer.Request sent = server.requests().stream().skip(before)
                .filter(r -> r.path.equals("/codePayment")).findFirst().get();
        assertTrue(sent.body.contains("98765") && sent.body.contains("\"paymentType\":4"));

        sendCode(page, "12345");
        StandIn.waitFor(page::isFinishing);
        assertEquals(page.getString(R.string.codePaymentSuccess), ShadowToast.getTextOfLatestToast());
        StandIn.waitFor(() -> askedForSettingsSince(server, before));
    }
}

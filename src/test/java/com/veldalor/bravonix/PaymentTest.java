package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.veldalor.bravonix.bootact.WaitActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StandIn;
import app.registration.PaymentFragment;
import app.registration.SetupFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    StandInServer server;
    Application application = RuntimeEnvironment.getApplication();

    @Before
    public void unpaid() throws Exception {
        server = StandIn.server();
        server.setPaid(false);
        SharedState.regDetails = null;
        ShadowEnvironment.addExternalDir("sdcard"); // the setup step asks about external storage
    }

    @After
    public void unpaidAgain() {
        server.setPaid(false);
    }

    /** The payment service takes the payment; its redirect reaches the page's client as the WebView hands it on. */
    void pay(WebView webView) throws Exception {
        server.setPaid(true);
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page.getHeaderField("Location"), null);
    }

    /** Opens the renewal payment page as the store's renewal dialog does and returns the page that it starts. */
    WebActivity openRenewalPage() throws Exception {
        DeviceUtils.openPaymentPage();
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(WebActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
    }

    @Test
    public void paidPageOpensWaitActivity() throws Exception {
        WebActivity page = openRenewalPage();
        pay(page.findViewById(R.id.webView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(WaitActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void paidRegistrationGoesOnToTheSetupStep() throws Exception {
        UniRegActivity activity = Robolectric.buildActivity(UniRegActivity.class).setup().get();
        RegistrationTest.submit(activity, "Dana Levi");
        StandIn.waitFor(() -> RegistrationTest.step(activity) instanceof PaymentFragment
                && shadowOf(((PaymentFragment) RegistrationTest.step(activity)).webView).getLastLoadedUrl() != null);
        pay(((PaymentFragment) RegistrationTest.step(activity)).webView);
        StandIn.waitFor(() -> RegistrationTest.step(activity) instanceof SetupFragment);
    }

    @Test
    public void renewalPageFetchesTheUserSettingsTenSecondsLater() throws Exception {
        openRenewalPage();
        long before = settingsRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StandIn.waitFor(() -> settingsRequests() > before);
    }

    long settingsRequests() {
        return server.requests().stream().filter(r -> r.path.startsWith("/userSettings/")).count();
    }
}

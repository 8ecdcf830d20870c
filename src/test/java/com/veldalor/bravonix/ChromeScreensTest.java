package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.veldalor.bravonix.bootact.LoadingActivity;
import com.veldalor.bravonix.chromereg.ChromeRegisterActivity;
import com.veldalor.bravonix.chromereg.ChromeRenewActivity;
import com.veldalor.bravonix.chromereg.ChromeWelcome;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StandIn;
import app.device.StoreInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChromeScreensTest {
    StandInServer server;

    @Before
    public void noPrices() throws Exception {
        server = StandIn.server();
        SharedState.prices = null;
        SharedState.userSettings = null;
        StoreInit.store.removeAllObjects();
    }

    /** Installs Chrome with its launcher screen. */
    static void installChrome() {
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        ComponentName main = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chrome);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    ChromeWelcome welcome(boolean registered) {
        DeviceUtils.getPrefs().edit().putBoolean("sp_key_is_regd_uni", registered).commit();
        return Robolectric.buildActivity(ChromeWelcome.class).setup().get();
    }

    @Test
    public void welcomeSendsAnUnregisteredDeviceToTheStart() {
        ChromeWelcome welcome = welcome(false);
        assertEquals(LoadingActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // onCreate stops there: no price request, no button set up, no browser launched over it.
        assertNull(welcome.registerButton);
    }

    @Test
    public void welcomeWithoutChromeOpensItsPlayPage() throws Exception {
        ChromeWelcome welcome = welcome(true);
        StandIn.waitFor(() -> ((TextView) welcome.findViewById(R.id.tv_chrome_add_price)).getText().toString().contains("120"));
        welcome.registerButton.performClick();
        Intent play = shadowOf(welcome).getNextStartedActivity();
        assertEquals("market://details?id=com.android.chrome", play.getDataString());
    }

    @Test
    public void welcomeWithChromeOffersTheRegistration() {
        installChrome();
        ChromeWelcome welcome = welcome(true);
        assertEquals(welcome.getString(R.string.registration), welcome.registerButton.getText().toString());
        welcome.registerButton.performClick();
        assertEquals(ChromeRegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerOpensThePaymentPageWithThePrice() throws Exception {
        int before = server.requests().size();
        ChromeRegisterActivity register = Robolectric.buildActivity(ChromeRegisterActivity.class).setup().get();
        Intent page = Screens.started(WebActivity.class);
        assertTrue(page.getStringExtra("url").startsWith(server.url() + "pay/"));
        assertEquals(120, SharedState.prices.PriceChrome);
        assertTrue(server.requests().stream().skip(before).anyMatch(r -> r.path.equals("/paymentPage") && r.body.contains("ksipn_chrome\"")));
        assertFalse(register.isFinishing());
    }

    @Test
    public void renewOpensThePaymentPageAndCloses() throws Exception {
        ChromeRenewActivity renew = Robolectric.buildActivity(ChromeRenewActivity.class).setup().get();
        Intent page = Screens.started(WebActivity.class);
        assertTrue(page.getStringExtra("url").startsWith(server.url() + "pay/"));
        assertTrue(renew.isFinishing());
    }

    @Test
    public void renewWithoutPricesIsRefused() throws Exception {
        server.answer("prices", "null");
        try {
            ChromeRenewActivity renew = Robolectric.buildActivity(ChromeRenewActivity.class).setup().get();
            StandIn.waitFor(renew::isFinishing);
            assertEquals(renew.getString(R.string.connProbTryLater), ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(renew).getNextStartedActivity());
        } finally {
            server.answer("prices", StandIn.dataFile("prices"));
        }
    }
}

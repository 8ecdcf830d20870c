package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.veldalor.bravonix.model.ChromeFilterItem;
import com.veldalor.bravonix.model.SecLine;
import com.veldalor.bravonix.model.UserSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.SharedState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    StandInServer server;

    @Before
    public void freshState() throws Exception {
        server = StandIn.server();
        StoreInit.store.removeAllObjects();
        SharedState.userSettings = null;
        SharedState.chromeFilters = null;
        SharedState.secLines = null;
    }

    @Test
    public void userSettingsAreSyncedAndStored() throws Exception {
        SharedState.getUserSettings(true, false);
        StandIn.waitFor(() -> "Dana Levi".equals(SharedState.userSettings.name)
                && StoreInit.store.boxFor(UserSettings.class).count() == 1);
        assertEquals("Dana Levi", StoreInit.store.boxFor(UserSettings.class).getAll().get(0).name);
    }

    @Test
    public void chromeFiltersAreLowercasedAndStored() throws Exception {
        SharedState.getChromeFilters(true);
        StandIn.waitFor(() -> SharedState.chromeFilters.size() == 2
                && StoreInit.store.boxFor(ChromeFilterItem.class).count() == 2);
        List<String> urls = new ArrayList<>();
        for (Object item : SharedState.chromeFilters) {
            urls.add(((ChromeFilterItem) item).url);
        }
        assertEquals(Arrays.asList("example-blocked.com", ""), urls);
    }

    @Test
    public void secLinesAreParsedAndStored() throws Exception {
        SharedState.getSecLines(true);
        StandIn.waitFor(() -> SharedState.secLines.size() == 3
                && StoreInit.store.boxFor(SecLine.class).count() == 6);
        assertTrue(SharedState.channelFlag);
        assertEquals(Arrays.asList("install", "open"), Arrays.asList(SharedState.autoClickIds));
        assertEquals(3, SharedState.secLines.size());
    }

    @Test
    public void paymentPageOpensThePaymentServiceUrl() throws Exception {
        SharedState.prices = null;
        DeviceUtils.openPaymentPage();
        Application application = RuntimeEnvironment.getApplication();
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals("com.veldalor.bravonix.WebActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith(server.url() + "pay/"));
        assertEquals(250, SharedState.prices.PriceKPRenew);
    }
}

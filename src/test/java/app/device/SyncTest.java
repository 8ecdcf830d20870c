package app.device;

import static org.junit.Assert.assertEquals;

import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.model.GeneralSettings;

import app.cache.SharedState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    StandInServer server;

    @Before
    public void freshState() throws Exception {
        server = StandIn.server();
        StoreInit.store.removeAllObjects();
        SharedState.generalSettings = null;
    }

    @Test
    public void generalSettingsAreStoredAndReadBack() throws Exception {
        SharedState.getGeneralSettings(true);
        StandIn.waitFor(() -> StoreInit.store.boxFor(GeneralSettings.class).count() == 1);
        SharedState.generalSettings = null;
        assertEquals(500, SharedState.getGeneralSettings(false).ChromeBackDelay);
    }

    @Test
    public void channelLineStartsTheChannelsCheck() throws Exception {
        server.answer("channels", "600000000");
        Robolectric.buildActivity(Gen2Activity.class).setup();
        SharedState.getSecLines(true);
        StandIn.waitFor(() -> DeviceUtils.getPrefs().getInt("SP_KEY_CHROME_NEED_PGRADE", 0) == 600000000);
    }
}

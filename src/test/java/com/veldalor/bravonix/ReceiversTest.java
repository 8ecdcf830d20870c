package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import com.veldalor.bravonix.helpers.PermissionCheckReceiver;
import com.veldalor.bravonix.model.Download;
import com.veldalor.bravonix.services.AccessService;
import com.veldalor.bravonix.services.PermissionService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import androidx.core.content.FileProvider;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** The app's receivers, each reached by the broadcast that the system (or the app) sends it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    Application app;
    StandInServer server;
    int requestsBefore;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandIn.server();
        requestsBefore = server.requests().size();
        SharedState.g2AppsById = null;
        // FileProvider keeps each authority's folders for the process; each test has its own folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app has asked the stand-in server for each of these paths since the test began. */
    boolean asked(String... prefixes) {
        List<String> paths = server.requests().stream().skip(requestsBefore).map(r -> r.path).collect(Collectors.toList());
        return Stream.of(prefixes).allMatch(prefix -> paths.stream().anyMatch(p -> p.startsWith(prefix)));
    }

    static void registered() {
        DeviceUtils.getPrefs().edit().putBoolean("sp_key_is_regd_uni", true).commit();
    }

    @Test
    public void bootSyncsTheSettingsAndStartsThePermissionService() throws Exception {
        registered();
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));

        StandIn.waitFor(() -> asked("/userSettings/", "/chineseDevices/", "/specialBlockPkgs/", "/generalSettings/",
                "/screenBlocks/", "/registerUser"));
        assertEquals(PermissionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Starts a download as the app does, writes its file if given, and sends the end of download. */
    long downloadEnds(String fileName, boolean fileArrived) throws Exception {
        long id = DeviceUtils.startDownload(server.url() + "files/" + fileName, null, null, "t", "d");
        if (fileArrived) {
            Files.write(new File(SharedState.getAppFilePath(), fileName).toPath(), new byte[] {1});
        }
        send(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return id;
    }

    @Test
    public void downloadedApkIsInstalled() throws Exception {
        downloadEnds("game.apk", true);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertTrue(install.getData().toString().endsWith("/game.apk"));
    }

    @Test
    public void downloadedFileIsOpened() throws Exception {
        downloadEnds("guide.pdf", true);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("/guide.pdf"));
    }

    @Test
    public void missingDownloadIsQueuedAgain() throws Exception {
        long id = downloadEnds("game.apk", false);
        assertFalse(SharedState.g2AppsById.containsKey(id));
        Download again = (Download) SharedState.g2AppsById.values().iterator().next();
        assertEquals("game.apk", again.fileName);
        assertEquals(1, again.retries);
    }

    @Test
    public void packageReplacedClearsTheUpgradeAndWhatsNewFlags() throws Exception {
        registered();
        DeviceUtils.getPrefs().edit().putBoolean("sp_key_whats_new", true).putInt("SP_KEY_NEED_PGRADE", 9).commit();
        send(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));

        assertFalse(DeviceUtils.isWhatsNewShown());
        assertFalse(DeviceUtils.isUpdateAvailable(app));
        assertEquals(PermissionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        StandIn.waitFor(() -> asked("/registerUser", "/userSettings/"));
    }

    @Test
    public void activationCheckStoresTheServerState() throws Exception {
        send(new Intent("com.android.ActivationCheckReceiver").setPackage(app.getPackageName()));
        // Waits for the Telegram builds to be told as well, so that nothing is left on the main looper.
        StandIn.waitFor(() -> DeviceUtils.isDeviceActive()
                && shadowOf(app).getBroadcastIntents().stream().anyMatch(sent -> sent.hasExtra("telegram.active")));
    }

    @Test
    public void commsReceiverAnswersTelegramAndHandsOutTheDeviceId() throws Exception {
        registered();
        send(new Intent("telegram.active"));
        for (Intent answer : lastBroadcasts("org.kp.hodaot", "org.kp.hodaot.beta")) {
            assertEquals("active", answer.getStringExtra("telegram.active"));
        }

        send(new Intent("get-id").setClassName(app, "com.veldalor.bravonix.helpers.CommsReceiver"));
        for (Intent answer : lastBroadcasts("com.benny.openlauncher", "org.chromium.chrome")) {
            assertEquals(DeviceUtils.getDeviceId(), answer.getStringExtra("get-id"));
        }
    }

    /** The last broadcasts sent, checked to go to these packages in this order. */
    List<Intent> lastBroadcasts(String... packages) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        sent = sent.subList(sent.size() - packages.length, sent.size());
        for (int i = 0; i < packages.length; i++) {
            assertEquals(packages[i], sent.get(i).getComponent().getPackageName());
        }
        return sent;
    }

    @Test
    public void permissionCheckReopensTheAppWhenTheAccessServiceIsOff() {
        AccessService.vpnAllowed = true;
        try {
            send(new Intent(app, PermissionCheckReceiver.class));
        } finally {
            AccessService.vpnAllowed = false;
        }
        assertEquals("com.veldalor.bravonix.bootact.LoadingActivityDefault",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

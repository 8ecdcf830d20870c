package com.veldalor.bravonix.services;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.veldalor.bravonix.Blocker10MinActivity;
import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.helpers.ChatIdReceiver;
import com.veldalor.bravonix.model.UserSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StandIn;
import app.device.StoreInit;
import standin.LocalVpn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The filtering jobs of the accessibility service, connected as the system connects it. */
@RunWith(RobolectricTestRunner.class)
public class AccessServiceTest {
    ServiceController<AccessService> controller;
    AccessService service;

    /** The filter lists come from the server, as the store's refresh gets them. */
    @Before
    public void syncLists() throws Exception {
        StandIn.server().answer("secLines", "[{\"id\":1,\"pkg\":\"com.example.chat\",\"words\":\"Bad Word\"},"
                + "{\"id\":5,\"pkg\":\"com.example.game\",\"Is10MinBlock\":1}]");
        StoreInit.store.removeAllObjects();
        AccessService.eventCooldownUntil = 0;
        SharedState.secLines = null;
        SharedState.screenBlockCache = null;
        SharedState.chromeFilters = null;
        SharedState.specialBlockPkgs = null;
        SharedState.telegramFilters = null;
        SharedState.userSettings = null;
        SharedState.vpnUrls = null;
        SharedState.getSecLines(true);
        SharedState.getScreenBlocks(true);
        SharedState.getChromeFilters(true);
        SharedState.getSpecialBlockPkgs(true);
        SharedState.getTelegramFilters(true);
        StandIn.waitFor(() -> !SharedState.secLines.isEmpty() && !SharedState.screenBlockCache.isEmpty()
                && !SharedState.chromeFilters.isEmpty() && !SharedState.specialBlockPkgs.isEmpty()
                && !SharedState.telegramFilters.isEmpty());
    }

    @After
    public void disconnect() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        AccessService.vpnState = AccessService.VPN_STOPPED;
        for (String path : new String[]{"secLines", "userSettings"}) {
            StandIn.server().answer(path, StandIn.dataFile(path));
        }
    }

    void connect() {
        controller = Robolectric.buildService(AccessService.class).create();
        service = controller.get();
        service.onServiceConnected();
    }

    /** The server's user settings with these values, synced as the store's refresh does. */
    static void userSettings(int activeChrome, int vpnEnable) throws Exception {
        StandIn.server().answer("userSettings", "{\"id\":1,\"active\":1,\"name\":\"Dana Levi\",\"active_chrome\":"
                + activeChrome + ",\"vpn_enable_int\":" + vpnEnable + "}");
        UserSettings before = SharedState.getUserSettings(false, false);
        SharedState.getUserSettings(true, false);
        StandIn.waitFor(() -> SharedState.userSettings != before);
    }

    void window(String pkg, String cls, String text) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(cls);
        if (text != null) {
            event.getText().add(text);
        }
        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    View overlay(int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (id == 0 || view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void specialBlockPackageGoesHome() {
        connect();
        window("com.example.special", "com.example.special.MainActivity", null);
        assertEquals(Arrays.asList(GLOBAL_ACTION_HOME), shadowOf(service).getGlobalActionsPerformed());
        assertEquals(service.getString(R.string.accessBlocked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenBlockCoversTheVideo() {
        connect();
        window("com.example.video", "android.widget.VideoView", null);
        assertNotNull(overlay(0));
        assertEquals(1, service.currentBlock.id);
    }

    /** A window's search by view id, which goes to the system's window connection (none here). */
    @Implements(AccessibilityNodeInfo.class)
    public static class ShadowNodeSearch extends ShadowAccessibilityNodeInfo {
        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (viewId.equals(getChild(i).getViewIdResourceName())) {
                    found.add(getChild(i));
                }
            }
            return found;
        }
    }

    @Test
    @Config(shadows = ShadowNodeSearch.class)
    public void filteredSiteInChromeIsCoveredAndLeft() throws Exception {
        userSettings(1, 0);
        connect();
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo bar = AccessibilityNodeInfo.obtain();
        bar.setViewIdResourceName("com.android.chrome:id/url_bar");
        bar.setText("news.example-blocked.com/today");
        shadowOf(root).addChild(bar);
        shadowOf(service).setRootInActiveWindow(root);
        window("com.android.chrome", "org.chromium.chrome.browser.ChromeTabbedActivity", null);
        assertNotNull(overlay(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList(GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void blockedTelegramChatAsksByMail() {
        connect();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, ChatIdReceiver.class).putExtra("chatIdStr", "2002").putExtra("title", "News"));
        shadowOf(Looper.getMainLooper()).idle();
        overlay(R.id.telegramBlockRequest).findViewById(R.id.telegramBlockRequest).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void secLineWordGoesBack() {
        connect();
        window("com.example.chat", "com.example.chat.ChatActivity", "a Bad Word here");
        assertEquals(service.getString(R.string.accessBlocked) + " (1)", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void secondTenMinuteLineHitStartsTheBlock() {
        connect();
        window("com.example.game", "com.example.game.Play", null);
        assertFalse(AccessService.tenMinBlockActive);
        window("com.example.game", "com.example.game.Play", null);
        assertTrue(AccessService.tenMinBlockActive);
        assertEquals(Blocker10MinActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vpnFromTheUserSettingsFiltersImagesWithoutRelaunches() throws Exception {
        connect();
        userSettings(0, 1);
        LocalVpn vpn = (LocalVpn) service.vpnClient;
        StandIn.waitFor(() -> !vpn.urls.isEmpty());
        assertEquals(AccessService.VPN_RUNNING, AccessService.vpnState);
        assertEquals(Arrays.asList("https://bank.example/"), vpn.urls);
        assertEquals("https://bank.example/logo.png", vpn.imageRequest("com.android.chrome", "https://bank.example/logo.png"));
        assertEquals("https://contentfilter.example/mobile/blockimage.jpg",
                vpn.imageRequest("com.android.chrome", "https://other.example/photo.jpg"));
        DeviceUtils.getPrefs().edit().putBoolean("sp_key_is_regd_uni", true).commit();
        for (int i = 0; i < 2; i++) {
            UserSettings before = SharedState.userSettings;
            Gen2Activity store = Robolectric.buildActivity(Gen2Activity.class).setup().get();
            StandIn.waitFor(() -> SharedState.userSettings != before);
            assertFalse(store.isFinishing());
        }
    }
}

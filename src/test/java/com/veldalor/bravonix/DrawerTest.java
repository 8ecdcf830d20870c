package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.veldalor.bravonix.model.UserSettings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import androidx.core.content.FileProvider;

import app.cache.SharedState;
import app.device.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    static void installAddOn(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    @Test
    public void drawerItemsReachTheirAddOnsAndTheLogsToggleSharesTheLog() throws Exception {
        // FileProvider keeps each authority's folders for the process; each test has its own folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        StandIn.server();
        installAddOn("com.kosherplay.xiaomiplugin.demo");
        installAddOn("com.kosherplay.knox");
        SharedState.userSettings = new UserSettings();
        SharedState.userSettings.logs = 1;
        Gen2Activity activity = Robolectric.buildActivity(Gen2Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
        }

        ShadowBuild.setManufacturer("Xiaomi");
        activity.findViewById(R.id.navigation_drawer_items_list_ll_xiaomi_knox).performClick();
        assertEquals(activity.getString(R.string.activationInProgress), ShadowToast.getTextOfLatestToast());
        assertEquals("com.kosherplay.xiaomiplugin.demo", shadow.getNextStartedActivity().getComponent().getPackageName());

        ShadowBuild.setManufacturer("samsung");
        ShadowToast.reset();
        activity.findViewById(R.id.navigation_drawer_items_list_ll_samsung_knox).performClick();
        assertEquals(activity.getString(R.string.activationInProgress), ShadowToast.getTextOfLatestToast());
        Intent knox = shadow.getNextStartedActivity();
        assertEquals("com.kosherplay.knox", knox.getComponent().getPackageName());
        assertTrue(knox.getBooleanExtra("enable", false));

        activity.findViewById(R.id.navigation_drawer_items_list_ll_logs).performClick();
        activity.findViewById(R.id.navigation_drawer_items_list_linearLayout_refresh).performClick();
        activity.findViewById(R.id.navigation_drawer_items_list_ll_logs).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadow.getNextStartedActivity();
        }
        Uri log = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ksLogs.txt", log.getLastPathSegment());
        File shared = new File(activity.getExternalCacheDir(), log.getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8).contains(" refresh store\n"));
    }
}

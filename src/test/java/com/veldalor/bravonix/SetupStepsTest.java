package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.veldalor.bravonix.bootact.LoadingActivity;
import com.veldalor.bravonix.bootact.WaitActivity;
import com.veldalor.bravonix.bootact.WaitToAccessActivity;
import com.veldalor.bravonix.services.AccessService;
import com.veldalor.bravonix.unireghelpers.SettingsActivity;

import java.time.Duration;
import java.util.Arrays;

import app.device.DeviceUtils;
import app.device.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SetupStepsTest {

    @Before
    public void standIn() throws Exception {
        StandIn.server();
    }

    @Test
    public void settingsShowTheDeviceAndOpenTheSetupInQuickMode() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((TextView) settings.findViewById(R.id.tv_device_id)).getText().toString()
                .contains(DeviceUtils.getDeviceId()));
        settings.findViewById(R.id.btn_setup).performClick();
        Intent setup = shadowOf(settings).getNextStartedActivity();
        assertEquals(UniRegActivity.class.getName(), setup.getComponent().getClassName());
        assertTrue(setup.getBooleanExtra("argQuickMode", false));
    }

    @Test
    public void eachSetupStepOpensItsSettingsAndDoneOpensTheStore() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // as on a device, there is a shared storage (the files step asks about it)
        ShadowEnvironment.addExternalDir("sdcard");
        // the battery screen, which a device has
        ResolveInfo battery = new ResolveInfo();
        battery.activityInfo = new android.content.pm.ActivityInfo();
        battery.activityInfo.packageName = "com.android.settings";
        battery.activityInfo.name = "BatterySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                Uri.parse("package:" + app.getPackageName())), battery);
        Intent quick = new Intent(app, UniRegActivity.class).putExtra("argQuickMode", true);
        UniRegActivity setup = Robolectric.buildActivity(UniRegActivity.class, quick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        int[] steps = {R.id.btn_step_admin, R.id.btn_step_overlay, R.id.btn_step_usage, R.id.btn_step_battery,
                R.id.btn_step_files, R.id.btn_step_cert};
        String[] opened = {"android.app.action.ADD_DEVICE_ADMIN", "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                "android.settings.USAGE_ACCESS_SETTINGS", "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", "android.settings.SECURITY_SETTINGS"};
        for (int i = 0; i < steps.length; i++) {
            setup.findViewById(steps[i]).performClick();
            assertEquals(opened[i], shadowOf(setup).getNextStartedActivity().getAction());
        }
        setup.findViewById(R.id.btn_step_access).performClick();
        assertEquals(WaitToAccessActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        setup.findViewById(R.id.btn_step_notifications).performClick();
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(setup).getLastRequestedPermission().requestedPermissions[0]);

        setup.findViewById(R.id.btn_setup_done).performClick();
        assertEquals(Gen2Activity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void waitMovesOnOnceTheServerSaysActive() throws Exception {
        Robolectric.buildActivity(WaitActivity.class).setup();
        Screens.started(LoadingActivity.class);
        assertTrue(DeviceUtils.isDeviceActive());
    }

    @Test
    public void waitToAccessOpensTheAccessibilitySettingsThenClosesOnceTheServiceRuns() {
        ActivityController<WaitToAccessActivity> controller = Robolectric.buildActivity(WaitToAccessActivity.class).setup();
        Activity wait = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(wait).getNextStartedActivity().getAction());
        assertFalse(wait.isFinishing());

        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = wait.getPackageName();
        service.serviceInfo.name = AccessService.class.getName();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ReflectionHelpers.setField(info, "mResolveInfo", service);
        AccessibilityManager manager = (AccessibilityManager) wait.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setEnabledAccessibilityServiceList(Arrays.asList(info));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wait.isFinishing());
    }
}

package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import app.device.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts what the launcher starts and returns the screen that it opens next. */
    static String launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertEquals("com.veldalor.bravonix.bootact.LoadingActivityDefault", intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.targetActivity).asSubclass(Activity.class), intent).setup().get();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshDeviceGoesToRegistration() throws Exception {
        assertEquals("com.veldalor.bravonix.UniRegActivity", launch());
    }

    @Test
    public void registeredDeviceOpensTheStore() throws Exception {
        DeviceUtils.getPrefs().edit().putBoolean("sp_key_is_regd_uni", true).commit();
        assertEquals("com.veldalor.bravonix.Gen2Activity", launch());
    }
}

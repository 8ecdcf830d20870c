package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.veldalor.bravonix.helpers.FakeLauncherActivity;
import com.veldalor.bravonix.model.Download;
import com.veldalor.bravonix.services.PermissionService;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.cache.SharedState;
import app.device.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** WorkManager starts anew with this test's application, as in a fresh process (earlier tests' store made one). */
    @Before
    public void freshWorkManager() throws Exception {
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field instance = WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The server answers from its data files again, for the tests that follow. */
    @After
    public void serverAnswersFromItsFiles() throws Exception {
        for (String path : new String[] {"checkVersion", "userSettings"}) {
            StandIn.server().answer(path, StandIn.dataFile(path));
        }
    }

    @Test
    public void newerVersionOpensTheUpgradeWhichDownloadsIt() throws Exception {
        StandIn.server().answer("checkVersion", "2");
        SharedState.g2AppsById = null;
        Robolectric.buildActivity(Gen2Activity.class).get().scheduleVersionCheck(true);

        StandIn.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent upgrade = shadowOf(app).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(UpgradeActivity.class, upgrade).setup().get().isFinishing());
        Download download = (Download) SharedState.g2AppsById.values().iterator().next();
        assertEquals("market1.apk", download.fileName);
    }

    @Test
    public void crashSetsTheRestartAlarm() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        crashing.join();

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(FakeLauncherActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
    }

    /** The server's settings with this start date for both the filter and Chrome; returns the notifications. */
    ShadowNotificationManager settingsFrom(String date) throws Exception {
        StandIn.server().answer("userSettings", "{\"id\":1,\"active\":1,\"date\":\"" + date
                + "\",\"active_chrome\":1,\"date_chrome\":\"" + date + "\"}");
        SharedState.userSettings = null;
        SharedState.getUserSettings(true, false);
        StandIn.waitFor(() -> SharedState.userSettings.date != null && SharedState.userSettings.date.equals(date));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void renewalNotificationsShowNearTheEndAndGoAfterRenewal() throws Exception {
        ShadowNotificationManager notifications = settingsFrom(daysAgo(340));
        assertNotNull(notifications.getNotification(7839));
        assertNotNull(notifications.getNotification(7841));

        notifications = settingsFrom(daysAgo(0));
        assertNull(notifications.getNotification(7839));
        assertNull(notifications.getNotification(7841));
    }

    @Test
    public void permissionServiceShowsItsOngoingNotification() {
        PermissionService service = Robolectric.buildService(PermissionService.class).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(7842, shadowOf(service).getLastForegroundNotificationId());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}

/*
 * Foreground service that keeps a non-dismissable notification and, on each start command,
 * replaces anything queued on its handler with DelayedRunnable code 15. getForegroundPackage picks
 * the most recently used package, from usage stats on Lollipop and later or from the running-task
 * list before that. hasUsageStatsPermission checks the usage-stats app op. The id 7842 is shared
 * by cancel, notify and startForeground. START_STICKY asks the system to recreate the service
 * after it is killed.
 */
package com.veldalor.bravonix.services;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.R;

import app.tasks.DelayedRunnable;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class PermissionService extends Service {
    public UsageStatsManager usageStatsManager = null;
    public Handler handler;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    public static boolean hasUsageStatsPermission(PermissionService ctx) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
            // On KitKat and below mode stays 0, which equals MODE_ALLOWED, so the method returns
            // true there.
            int mode = 0;
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
                mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid, applicationInfo.packageName);
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            // Own package not found is reported as no permission.
            return false;
        }
    }

    /**
     * Returns "" if the lookup throws, and null when getLastUsedPackage finds no usage entries.
     */
    public final String getForegroundPackage() {
        String currentApp = "";
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                currentApp = getLastUsedPackage();
            } else {
                // Before Lollipop this reads the top activity of the single most recent running
                // task.
                currentApp = am.getRunningTasks(1).get(0).topActivity.getPackageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentApp;
    }

    public final String getLastUsedPackage() {
        if (this.usageStatsManager == null)
            usageStatsManager = (UsageStatsManager) getSystemService("usagestats");
        long time = System.currentTimeMillis();
        // Only a ten-second window ending now is queried; without the usage-stats permission the
        // result is empty and the method returns null.
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - (long)10000, time);
        if(stats !=null) {
            SortedMap<Long, UsageStats> statsSortedMap = new TreeMap<>();

            for(UsageStats usageStats : stats) {
                // Entries are keyed by last-used time, and for equal times a later entry
                // overwrites an earlier one. For example, A at 1000 and B at 1500 give lastKey
                // 1500, so B is returned.
                statsSortedMap.put(usageStats.getLastTimeUsed(), usageStats);
            }
            if(!statsSortedMap.isEmpty())
                return statsSortedMap.get(statsSortedMap.lastKey()).getPackageName();
        }

        return null;
    }

    public final void showForegroundNotification() {
        try {
            String NOTIFICATION_CHANNEL_ID = "KPFilterActive";
            String channelName = "SafeStore Active Filter";

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                // Any earlier notification with the same id is cancelled before reposting; a
                // failure is recorded but doesn't stop the rest.
                notificationManager.cancel(7842);
            } catch (Exception ig) {
                FirebaseCrashlytics.getInstance().recordException(ig);
                ig.printStackTrace();
            }

            Notification notification;
            Notification.Builder notificationBuilder = new Notification.Builder(this)
                    .setContentTitle("SafeStore")
                    .setContentText("סינון פעיל")
                    .setSmallIcon(R.drawable.ic_verified_user_black_24dp)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_g3));
            // From Android O a notification needs a registered channel; re-creating an existing
            // channel leaves it unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //create the channel object
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                //register the channel with the system
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                notification = notificationBuilder.build();
            } else {
                notification = notificationBuilder.build();
            }

            // NO_CLEAR and ONGOING_EVENT stop the user from swiping the notification away.
            notification.flags |= Notification.FLAG_NO_CLEAR |
                    Notification.FLAG_ONGOING_EVENT;
            notificationManager.notify(7842, notification);

            // From Q the foreground service type is taken from the manifest declaration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(7842, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                startForeground(7842, notification);
            }
        } catch (Exception e){
            // If anything above throws, the error is recorded and the service keeps running
            // without foreground status.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Called again in onStartCommand, so the notification is reposted on every start.
        showForegroundNotification();
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        showForegroundNotification();
        if (handler == null) {
            handler = new Handler();
        }
        // Clearing first means repeated starts drop anything queued earlier before this runnable
        // is posted.
        handler.removeCallbacksAndMessages(null);
        handler.post(new DelayedRunnable(15, this));
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Queued callbacks are removed so none run after the service is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


}

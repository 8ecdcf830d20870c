/*
 * Wraps the previous uncaught-exception handler. On any crash it first schedules the launcher
 * activity to start again about seven seconds later, then passes the crash on, so normal crash
 * handling still runs.
 */
package app.cache;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.helpers.FakeLauncherActivity;

public final class RestartOnCrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public RestartOnCrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // Schedule a relaunch of the app shortly after the crash
        Intent intent = new Intent(App.instance, FakeLauncherActivity.class);
        // The start comes from outside an activity, so it needs a new task; clearing the task
        // drops anything left from the crashed run.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(App.instance,
                123457, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) App.instance.getSystemService(Context.ALARM_SERVICE);
        // An RTC alarm does not wake a sleeping device; the restart then happens at the next wake.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 7000,
                pending);
        // Called last so the alarm exists before the default handler ends the process.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }
    }
}

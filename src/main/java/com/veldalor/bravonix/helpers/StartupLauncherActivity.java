/*
 * Acts as a home-screen step that checks, each time it resumes, whether the accessibility service
 * was active recently. If not, it opens accessibility settings, or general settings with a toast
 * when that screen is not found, and stays open. If so, it starts the first home activity whose
 * package contains neither "com.veldalor.bravonix" nor "settings" and finishes. Exceptions are
 * recorded to Crashlytics.
 */
package com.veldalor.bravonix.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.veldalor.bravonix.R;

import android.app.Activity;

import java.util.List;

import app.device.DeviceUtils;

public class StartupLauncherActivity extends Activity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_launcher);
    }

    @Override
    public final void onResume() {
        // The check runs in onResume rather than onCreate, so returning from the settings screen
        // repeats it.
        super.onResume();

        try {

            DeviceUtils.logDebug("StartupLauncherActivity onResume: ");

            if (!DeviceUtils.isAccessServiceRecentlyActive()) {
                try {
                    // not ok, trying to launch the accessibility action
                    DeviceUtils.logDebug("StartupLauncherActivity: access not ok");
                    try {
                        Intent accessIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        // The settings screen opened from here is kept out of the recent-apps
                        // list.
                        accessIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                        startActivity(accessIntent);

                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // This fallback is used when no activity handles the accessibility
                        // settings action; the toast asks the user to find the screen by hand.
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                        startActivity(intent);
                        Toast.makeText(this, R.string.navigateToAccessibilty, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // hands over to the first home launcher that is neither this app nor settings
                Intent startupIntent = new Intent(Intent.ACTION_MAIN);
                startupIntent.addCategory(Intent.CATEGORY_HOME);

                // Flags of 0 return every activity that answers the home intent, including this
                // app's own.
                List<ResolveInfo> allHomeLaunchers = getPackageManager().queryIntentActivities(startupIntent, 0);

                // With an empty list or no acceptable entry, nothing is started and this activity
                // stays open on its blank layout.
                if (!allHomeLaunchers.isEmpty()) {
                    for (ResolveInfo launcher : allHomeLaunchers) {
                        // The match is on substrings, so any package containing "settings", such
                        // as com.android.settings, is passed over.
                        if (!launcher.activityInfo.packageName.contains("com.veldalor.bravonix")
                                && !launcher.activityInfo.packageName.contains("settings")) {
                            DeviceUtils.logDebug("System Launcher Found: " + launcher.activityInfo.packageName);

                            Intent preferredLauncherIntent = new Intent(Intent.ACTION_MAIN);
                            preferredLauncherIntent.addCategory(Intent.CATEGORY_HOME);

                            // setClassName targets that exact activity, so no chooser is shown.
                            preferredLauncherIntent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
                            startActivity(preferredLauncherIntent);
                            finish();
                            // Only the first match is used, in the order the package manager
                            // returned the list.
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}

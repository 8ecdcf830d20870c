package app.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.UniRegActivity;
import com.veldalor.bravonix.WebActivity;

import java.io.File;

import app.device.DeviceUtils;

/**
 * Action 0 opens the terms page. Action 1 submits the details, allowing a skip only on a
 * recognised device that is not active. Any other action submits with a skip allowed.
 */
public final class RegClickListener implements View.OnClickListener {
	public final int action;
	public final RegDetailsFragment fragment;

	public RegClickListener(RegDetailsFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		RegDetailsFragment fragment;

		switch (action) {
		case 0:
			fragment = this.fragment;
			Intent termsIntent = new Intent(fragment.activity, WebActivity.class);
			termsIntent.putExtra("url", "https://portal.example/mobile1/2.html");
			termsIntent.putExtra("showBackBundleKey", true);
			fragment.startActivity(termsIntent);
			break;
		case 1:
			fragment = this.fragment;
			UniRegActivity activity = fragment.activity;
			boolean isFkUsaDevice = DeviceUtils.hasKeyboardFile();
			if (!isFkUsaDevice) {
				SharedPreferences prefs = DeviceUtils.getPrefs();
				// -1 means the keyboard file check has not been cached yet
				int cached = prefs.getInt("SHARED_PREFRENCES_KEY_IS_KEYBOARD4FK_FILE_CHECKED", -1);
				// The two files are probed only once. The result is cached as 1 or 0, so later
				// clicks read the preference instead of the file system.
				if (cached == -1) {
					try {
						isFkUsaDevice = new File("system/etc/fk").exists() || new File("system/etc/fk2").exists();
					} catch (Exception ex) {
						// A probe that throws counts as no file found, and that result is still
						// cached as 0.
						FirebaseCrashlytics.getInstance().recordException(ex);
						isFkUsaDevice = false;
					}
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("SHARED_PREFRENCES_KEY_IS_KEYBOARD4FK_FILE_CHECKED", isFkUsaDevice ? 1 : 0);
					editor.apply();
				} else {
					isFkUsaDevice = cached == 1;
				}
			}
			// A skip is offered only when some device marker is present and the device is not
			// active. Every other case submits without one.
			if (!isFkUsaDevice && !DeviceUtils.hasFkUsaFile() && !DeviceUtils.hasFkLiteFile() && !DeviceUtils.hasKeyboard2() && !DeviceUtils.hasVendorFile()) {
				RegDetailsFragment.submitDetails(fragment, false);
			} else if (DeviceUtils.isDeviceActive()) {
				RegDetailsFragment.submitDetails(fragment, false);
			} else {
				RegDetailsFragment.submitDetails(fragment, true);
			}
			break;
		default:
			RegDetailsFragment.submitDetails(this.fragment, true);
		}
	}
}

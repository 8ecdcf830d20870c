package app.registration;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UniRegActivity;
import com.veldalor.bravonix.model.RegDetails;

import app.cache.DialogActionListener;
import app.cache.SharedState;
import app.device.DeviceUtils;

import dialogs.ConfirmDialog;

import app.tasks.DelayedRunnable;

/**
 * This registration tab collects name, phone, email and a referral code, and keeps them in
 * SharedState.regDetails.
 */
public class RegDetailsFragment extends Fragment {
	public static RegDetailsFragment instance;

	public UniRegActivity activity;
	public EditText emailField;
	public EditText nameField;
	public EditText phoneField;
	public EditText friendField;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.tab_reg_details, container, false);
		activity = (UniRegActivity) requireActivity();
		emailField = root.findViewById(R.id.email);
		phoneField = root.findViewById(R.id.phone);
		nameField = root.findViewById(R.id.name);
		friendField = root.findViewById(R.id.et_friend);

		// The referral field is locked on active, restricted or vendor devices. If one of these
		// checks throws, the field stays editable.
		try {
			if (DeviceUtils.isDeviceActive() || DeviceUtils.isRestrictedDevice() || DeviceUtils.hasVendorFile()) {
				friendField.setFocusable(false);
				friendField.setEnabled(false);
				friendField.setCursorVisible(false);
				friendField.setKeyListener(null);
				friendField.setBackgroundColor(0);
			}
		} catch (Exception ex) {
			FirebaseCrashlytics.getInstance().recordException(ex);
		}
		// Values entered earlier are restored when the tab is rebuilt, because submitDetails keeps
		// them in shared state.
		RegDetails regDetails = SharedState.regDetails;
		if (regDetails != null) {
			emailField.setText(regDetails.email);
			phoneField.setText(SharedState.regDetails.phone);
			nameField.setText(SharedState.regDetails.name);
			friendField.setText(SharedState.regDetails.friend);
		}
		TextView tvTos = root.findViewById(R.id.tv_tos);
		tvTos.setOnClickListener(new RegClickListener(this, 0));
		BootstrapButton okButton = root.findViewById(R.id.ok);
		okButton.setOnClickListener(new RegClickListener(this, 1));
		View contiueBasicVersion = root.findViewById(R.id.ok_basic);
		// The basic-version button appears only when the kpfs file exists and the device is not
		// active. It uses action 2, so it submits with a skip allowed.
		if (DeviceUtils.hasKpfsFile() && !DeviceUtils.isDeviceActive()) {
			okButton.setText(R.string.agreeAndFullVersion);
			contiueBasicVersion.setVisibility(View.VISIBLE);
			contiueBasicVersion.setOnClickListener(new RegClickListener(this, 2));
		} else {
			contiueBasicVersion.setVisibility(View.GONE);
		}

		// Active states 2, 5 and 12 get a dialog that cannot be cancelled and shows the first five
		// characters of the device id.
		if (SharedState.getUserSettings(false, false).active == 2 || SharedState.getUserSettings(false, false).active == 5 || SharedState.getUserSettings(false, false).active == 12) {
			new AlertDialog.Builder(activity)
					.setTitle(R.string.returningUser)
					.setMessage(getString(R.string.askReActivate) + getString(R.string.identifier)
							+ DeviceUtils.getDeviceId().substring(0, 5)
							+ getString(R.string.telReactivate)
							+ SharedState.getUserSettings(false, false).phone
							+ getString(R.string.nameReactivate)
							+ SharedState.getUserSettings(false, false).name)
					.setCancelable(false)
					.setPositiveButton(R.string.ishur, new DialogActionListener(1, this))
					.setCancelable(false)
					.create().show();
		}
		return root;
	}

	/**
	 * Validates the form and then moves on. With allowSkip true, a confirm dialog is shown and the
	 * next step runs only on confirm. With false, the dialog is shown and the details phase is
	 * marked complete and advanced at once. Every call replaces the shared RegDetails, even when
	 * validation then fails.
	 */
	public static void submitDetails(RegDetailsFragment fragment, boolean allowSkip) {
		fragment.emailField.setError(null);
		fragment.nameField.setError(null);
		fragment.phoneField.setError(null);
		boolean failed = false;
		SharedState.regDetails = new RegDetails();
		SharedState.regDetails.email = fragment.emailField.getText().toString();
		SharedState.regDetails.name = fragment.nameField.getText().toString();
		SharedState.regDetails.phone = fragment.phoneField.getText().toString();
		View focusView = null;
		String friend = fragment.friendField.getText().toString();
		if (!TextUtils.isEmpty(friend) && friend.length() > 0) {
			// longer codes refer a friend, short ones identify a dealer
			if (friend.length() > 4) {
				SharedState.regDetails.friend = friend;
			} else {
				SharedState.regDetails.dealer = friend;
			}
		}

		// A device marker overrides any dealer code the user typed. The checks run in priority
		// order, so the first match wins.
		if (DeviceUtils.hasKeyboard2()) {
			SharedState.regDetails.dealer = "6000";
		} else if (DeviceUtils.hasVendorFile()) {
			SharedState.regDetails.dealer = "7000";
		} else if (DeviceUtils.hasFkUsaFile()) {
			SharedState.regDetails.dealer = "2064";
		} else if (DeviceUtils.hasFkLiteFile()) {
			SharedState.regDetails.dealer = "2067";
		}

		// Only the first failing field gets an error and focus. Name is checked before phone, and
		// phone needs at least 5 characters. Email is stored but never checked.
		if (TextUtils.isEmpty(SharedState.regDetails.name)) {
			fragment.nameField.setError(fragment.getString(R.string.error_field_required));
			focusView = fragment.nameField;
			failed = true;
		}
		if (!failed) {
			if (TextUtils.isEmpty(SharedState.regDetails.phone) || SharedState.regDetails.phone.length() < 5) {
				fragment.phoneField.setError(fragment.getString(R.string.error_field_required));
				focusView = fragment.phoneField;
				failed = true;
			}
		}
		if (failed) {
			focusView.requestFocus();
		} else {
			// The keyboard is hidden only after validation has passed.
			InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService("input_method");
			imm.hideSoftInputFromWindow(fragment.emailField.getWindowToken(), 0);
			try {
				if (allowSkip) {
					ConfirmDialog c = new ConfirmDialog();
					c.onConfirm = new DelayedRunnable(19, fragment);
					c.show(fragment.activity.getFragmentManager(), null);
				} else {
					ConfirmDialog c = new ConfirmDialog();
					c.show(fragment.activity.getFragmentManager(), null);
					SharedState.regDetails.detailsPhaseComplete = true;
					fragment.activity.advanceRegistration();
				}
			} catch (Exception ex) {
				FirebaseCrashlytics.getInstance().recordException(ex);
			}
		}
	}
}

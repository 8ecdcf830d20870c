package com.veldalor.bravonix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veldalor.bravonix.model.RegDetails;

import app.bravonix.support.AppUtils;
import app.cache.SharedState;
import app.device.DeviceUtils;
import app.registration.PaymentFragment;
import app.registration.RegDetailsFragment;
import app.registration.RegistrationTask;
import app.registration.SetupFragment;

/**
 * Registration of the device, one step at a time: the details form (RegDetailsFragment), the
 * registration with the server (RegistrationTask, shown as a progress panel), the payment page
 * (PaymentFragment) and the permission setup (SetupFragment). SharedState.regDetails keeps which
 * phases are complete. With the boolean extra "argQuickMode" only the setup step is shown.
 */
public class UniRegActivity extends AppCompatActivity {
    private static final int PRICES_REPLY = 0;

    private View progressPanel;
    private View retryButton;
    private RegistrationTask registrationTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uni_reg);
        progressPanel = findViewById(R.id.reg_progress);
        retryButton = findViewById(R.id.btn_reg_retry);
        retryButton.setOnClickListener(v -> startRegistration());
        // the purchase request after registration needs the prices
        if (SharedState.prices == null) {
            DeviceUtils.getApiService().getPrices().enqueue(new AppUtils(PRICES_REPLY, false));
        }
        if (getSupportFragmentManager().findFragmentById(R.id.reg_container) == null) {
            if (getIntent().getBooleanExtra("argQuickMode", false)) {
                showStep(SetupFragment.newInstance(true));
            } else {
                advanceRegistration();
            }
        }
    }

    /** Shows the first step whose phase is not complete yet. */
    public void advanceRegistration() {
        RegDetails regDetails = SharedState.regDetails;
        if (regDetails == null || !regDetails.detailsPhaseComplete) {
            showStep(new RegDetailsFragment());
        } else if (!regDetails.prefsPhaseComplete) {
            startRegistration();
        } else if (!regDetails.payPhaseComplete) {
            showStep(new PaymentFragment());
        } else {
            showStep(SetupFragment.newInstance(false));
        }
    }

    /**
     * The server has done its part (the device was paid for, or a vendor had registered it): its
     * state is fetched again and the next step is shown.
     */
    public void continueRegistration() {
        DeviceUtils.checkDeviceActive(this, null);
        advanceRegistration();
    }

    /** After a failed registration: back to the details form, which keeps what was typed. */
    public void resetRegistration() {
        RegDetails regDetails = SharedState.regDetails;
        if (regDetails != null) {
            regDetails.detailsPhaseComplete = false;
            regDetails.prefsPhaseComplete = false;
            regDetails.payPhaseComplete = false;
            regDetails.payUrl = null;
            regDetails.regId = null;
        }
        advanceRegistration();
    }

    /** The registration request ended without success: it can be sent again. */
    public void onRegistrationStopped() {
        retryButton.setVisibility(View.VISIBLE);
    }

    /** The setup is over: the store opens. */
    public void completeSetup() {
        startActivity(new Intent(this, Gen2Activity.class));
        finish();
    }

    /** Sends the registration (once at a time) while the progress panel is shown. */
    private void startRegistration() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment current = fragmentManager.findFragmentById(R.id.reg_container);
        if (current != null) {
            fragmentManager.beginTransaction().remove(current).commitAllowingStateLoss();
        }
        progressPanel.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        if (registrationTask == null) {
            registrationTask = new RegistrationTask(this);
        }
        registrationTask.start();
    }

    private void showStep(Fragment step) {
        if (isFinishing()) {
            return;
        }
        progressPanel.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.reg_container, step)
                .commitAllowingStateLoss();
    }
}

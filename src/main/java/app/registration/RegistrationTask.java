package app.registration;

import com.veldalor.bravonix.UniRegActivity;
import com.veldalor.bravonix.model.RegDetails;
import com.veldalor.bravonix.model.UserRegDetails;

import java.util.UUID;

import app.cache.SharedState;
import app.core.MultiRoleAdapter;
import app.device.DeviceUtils;

/**
 * One registration request of UniRegActivity. MultiRoleAdapter's default kind handles the server's
 * reply and clears the in-progress flag when registration fails.
 */
public final class RegistrationTask {
    /** MultiRoleAdapter kind without a case of its own: its default role, the registration reply. */
    private static final int REGISTRATION_REPLY = 0;

    public final UniRegActivity activity;
    /** True while the registration request is under way, so it is not sent twice. */
    public boolean inProgress;

    public RegistrationTask(UniRegActivity activity) {
        this.activity = activity;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        if (!inProgress) {
            activity.onRegistrationStopped();
        }
    }

    /**
     * Sends the details of SharedState.regDetails to the server, unless a request is already under
     * way. The registration id (the payment's unique id) is made once and kept for later attempts.
     */
    public void start() {
        RegDetails regDetails = SharedState.regDetails;
        if (inProgress || regDetails == null) {
            return;
        }
        if (regDetails.regId == null) {
            regDetails.regId = UUID.randomUUID().toString();
        }
        if (regDetails.autoRegister) {
            DeviceUtils.logDebug("registration: sent again for a new payment page");
            regDetails.autoRegister = false;
        }
        setInProgress(true);
        UserRegDetails details = new UserRegDetails(regDetails.name, regDetails.email, regDetails.phone,
                regDetails.dealer, regDetails.friend, DeviceUtils.getDeviceModel(), DeviceUtils.getDeviceId(),
                "", "", regDetails.regId, false, false, false, null)
                .setVersion(DeviceUtils.getVersionCode(activity));
        DeviceUtils.getApiService().registerUser(details)
                .enqueue(new MultiRoleAdapter<Integer>(REGISTRATION_REPLY, this));
    }
}

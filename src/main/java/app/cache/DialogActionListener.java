/*
 * Routes a dialog button press by action, and the type of data depends on action. Action 0 expects
 * a Gen2Activity, action 1 a RegDetailsFragment and any other value a SetupClickListener, and a
 * mismatch throws ClassCastException. Action 0 shows a blocking progress dialog and sends a
 * trial-cancel request for this device. Action 1 finishes the registration fragment's activity,
 * and the rest request the notification permission.
 */
package app.cache;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.UserRegDetails;

import app.device.DeviceUtils;
import app.holder.ActionRouter;
import app.registration.RegDetailsFragment;
import app.registration.SetupClickListener;
import app.util.PermissionUtils;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object data;

    public DialogActionListener(int action, Object data) {
        this.action = action;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object data = this.data;
        switch (this.action) {
            case 0:
                // setCancelable(false) stops Back and outside taps from closing the dialog while
                // the request runs. The dialog is then handed to the response callback.
                ProgressDialog progressDialog = new ProgressDialog((Gen2Activity) data);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(((Gen2Activity) data).getString(R.string.cancelTrial));
                progressDialog.show();
                // enqueue returns at once. ActionRouter 13 receives the outcome together with this
                // listener and the progress dialog.
                DeviceUtils.getApiService().cancelTrial(new UserRegDetails(DeviceUtils.getDeviceId())).enqueue(new ActionRouter(13, this, progressDialog, false));
                return;
            case 1:
                ((RegDetailsFragment) data).activity.finish();
                return;
            default:
                // Request code 6 marks this request in the permission result.
                PermissionUtils.requestPermissions(((SetupClickListener) data).fragment.activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 6);
                return;
        }
    }
}

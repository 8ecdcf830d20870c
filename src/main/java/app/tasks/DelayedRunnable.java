package app.tasks;

import android.app.ProgressDialog;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.registration.RegDetailsFragment;

/**
 * One Runnable for the app's deferred jobs (run later on a handler, or handed to a dialog or a
 * download as its callback). The role picks the job; target is what that job works on, so its
 * type must match the role.
 */
public final class DelayedRunnable implements Runnable {
    public final int role;
    public final Object target;

    public DelayedRunnable(int role, Object target) {
        this.role = role;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (role) {
            case 3: {
                // A non-boot broadcast to StartAppAtBootReceiver on a basic-version (kpfs) device
                // whose filter is not active: open registration.
                android.content.Intent intent = new android.content.Intent(com.veldalor.bravonix.App.context, com.veldalor.bravonix.UniRegActivity.class);
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                com.veldalor.bravonix.App.context.startActivity(intent);
                break;
            }
            case 15: {
                // PermissionService's check, once a minute while it runs: unless this app or a
                // settings screen is in front (seen through usage access), run the access-service
                // check of PermissionCheckReceiver.
                com.veldalor.bravonix.services.PermissionService service = (com.veldalor.bravonix.services.PermissionService) target;
                String foreground = com.veldalor.bravonix.services.PermissionService.hasUsageStatsPermission(service) ? service.getForegroundPackage() : null;
                if (foreground == null || !(foreground.equals(service.getPackageName()) || foreground.contains("settings"))) {
                    service.sendBroadcast(new android.content.Intent(service, com.veldalor.bravonix.helpers.PermissionCheckReceiver.class));
                }
                service.handler.postDelayed(this, 60 * 1000L);
                break;
            }
            case 6: {
                // The register button of the demo dialog shown for an app card: open registration.
                android.app.Activity host = ((app.adapters.AppModel) ((app.cache.ItemActionClickListener) target).first).host;
                host.startActivity(new android.content.Intent(host, com.veldalor.bravonix.UniRegActivity.class));
                break;
            }
            case 7: {
                // A second after a sec line's back press: still in the blocked app means home.
                ((app.accessibility.task.DelayedBackTask) target).service.ensureLeftBlocked();
                break;
            }
            case 8: {
                // A second after a "to Chrome" sec line's back press: open the safe browser.
                DeviceUtils.launchDefaultBrowser();
                break;
            }
            case 11: {
                // After the back press from a filtered Chrome page: drop the pending navigation
                // and the cover.
                ((app.accessibility.task.BlockPageBackTask) target).service.finishBrowserBlock(false);
                break;
            }
            case 14: {
                // Same after a filtered Firefox page, which also ends the address bar skip.
                ((app.accessibility.task.BlockPageBackTask) target).service.finishBrowserBlock(true);
                break;
            }
            case 19: {
                // The registration details were confirmed: that phase is complete, go on.
                RegDetailsFragment fragment = (RegDetailsFragment) target;
                SharedState.regDetails.detailsPhaseComplete = true;
                fragment.activity.advanceRegistration();
                break;
            }
            case 20: {
                // The registration's payment page reported a renewal: fetch the settings again,
                // say so and close registration.
                app.cache.PaymentWebViewClient client = (app.cache.PaymentWebViewClient) target;
                SharedState.getUserSettings(true, false);
                android.widget.Toast.makeText(com.veldalor.bravonix.App.context, com.veldalor.bravonix.R.string.renewSuccess, android.widget.Toast.LENGTH_LONG).show();
                ((app.registration.PaymentFragment) client.target).activity.finish();
                break;
            }
            case 21: {
                // The Xiaomi add-on download has finished: close its wait dialog (its screen may
                // be gone by now).
                ProgressDialog dialog = (ProgressDialog) target;
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    DeviceUtils.log("wait dialog already detached: " + e);
                }
                break;
            }
            default:
                break;
        }
    }
}

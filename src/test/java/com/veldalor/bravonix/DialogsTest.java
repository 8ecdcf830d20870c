package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StandIn;
import app.dialogs.ActivateDialogFragment;
import app.dialogs.ReferFriendDialogFragment;
import dialogs.InfoDialogFragment;
import dialogs.WhatsNewDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    StandInServer server;
    ActivityController<Gen2Activity> controller;

    @Before
    public void freshSettings() throws Exception {
        server = StandIn.server();
        SharedState.userSettings = null;
    }

    @After
    public void closeStore() throws Exception {
        // A store left open would still take the bus's events in the next tests.
        if (controller != null) {
            controller.destroy();
        }
        server.answer("userSettings", StandIn.dataFile("userSettings"));
    }

    Gen2Activity openStore() {
        controller = Robolectric.buildActivity(Gen2Activity.class).setup();
        return controller.get();
    }

    /** The dialog fragment of this kind that the screen shows, or null. */
    static <T extends DialogFragment> T shown(Activity activity, Class<T> kind) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void whatsNewIsShownOnceAndAgainAfterAnUpdate() throws Exception {
        ActivityController<Gen2Activity> first = Robolectric.buildActivity(Gen2Activity.class).setup();
        shown(first.get(), WhatsNewDialogFragment.class).getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        first.destroy();
        Gen2Activity store = openStore();
        assertEquals(null, shown(store, WhatsNewDialogFragment.class));

        store.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertTrue(shown(store, WhatsNewDialogFragment.class) != null);
    }

    @Test
    public void supportShowsActivationOrTheDemoByTheDeviceState() throws Exception {
        Gen2Activity store = openStore();
        store.findViewById(R.id.navigation_drawer_items_list_linearLayout_support).performClick();
        assertTrue(shown(store, ActivateDialogFragment.class) != null);
        assertEquals(null, shown(store, InfoDialogFragment.class));

        DeviceUtils.checkDeviceActive(store, null);
        StandIn.waitFor(DeviceUtils::isDeviceActive);
        store.findViewById(R.id.navigation_drawer_items_list_linearLayout_support).performClick();
        assertEquals("https://market.example/mobile/demo.html", shown(store, InfoDialogFragment.class).url);
    }

    @Test
    public void referAFriendShowsItsStatisticsAndSharesTheCode() throws Exception {
        Gen2Activity store = openStore();
        store.findViewById(R.id.navigation_drawer_items_list_linearLayout_friend).performClick();
        AlertDialog dialog = (AlertDialog) shown(store, ReferFriendDialogFragment.class).getDialog();
        String code = DeviceUtils.getDeviceId().substring(0, 5);
        assertEquals(code, ((TextView) dialog.findViewById(R.id.tv_friend_code)).getText().toString());
        StandIn.waitFor(() -> "5".equals(((TextView) dialog.findViewById(R.id.tv_friend_count)).getText().toString()));
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_friend_connections)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(store).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    /** Opens the store of a registered device on a trial that ends within the month: the renewal dialog. */
    androidx.appcompat.app.AlertDialog renewalDialog() throws Exception {
        String started = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(350)));
        server.answer("userSettings", "{\"id\":1,\"active\":1,\"name\":\"Dana Levi\",\"date\":\"" + started
                + "\",\"address\":\"\u05e0\u05d9\u05e1\u05d9\u05d5\u05df\"}");
        DeviceUtils.getPrefs().edit().putBoolean("sp_key_is_regd_uni", true).commit();
        Gen2Activity store = openStore();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(store.getString(R.string.subsTimeSoonEnds),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void renewalDialogPaysOnThePaymentPage() throws Exception {
        renewalDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent page = Screens.started(WebActivity.class);
        assertTrue(page.getStringExtra("url").startsWith(server.url() + "pay/"));
        assertEquals(4, page.getIntExtra("code_payment", 0));
    }

    @Test
    public void renewalDialogCancelsTheTrialAndFetchesTheSettingsAgain() throws Exception {
        androidx.appcompat.app.AlertDialog dialog = renewalDialog();
        int before = server.requests().size();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        StandIn.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.trialCancelled)
                .equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request cancel = server.requests().stream().skip(before)
                .filter(r -> r.path.equals("/cancelTrial")).findFirst().get();
        assertTrue(cancel.body.contains(DeviceUtils.getDeviceId()));
        StandIn.waitFor(() -> server.requests().stream().skip(server.requests().indexOf(cancel))
                .anyMatch(r -> r.path.startsWith("/userSettings/")));
    }
}

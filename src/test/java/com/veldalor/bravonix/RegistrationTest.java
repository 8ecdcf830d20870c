package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.cache.SharedState;
import app.device.StandIn;
import app.registration.PaymentFragment;
import app.registration.RegDetailsFragment;
import app.registration.SetupFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    StandInServer server;

    @Before
    public void freshRegistration() throws Exception {
        server = StandIn.server();
        SharedState.regDetails = null;
        ShadowEnvironment.addExternalDir("sdcard"); // the setup step asks about external storage
    }

    @After
    public void newDeviceAgain() {
        server.answer("registerUser", "1");
    }

    static Fragment step(UniRegActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.reg_container);
    }

    /** Fills in the details form and presses its button. */
    static void submit(UniRegActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.phone)).setText("0501234567");
        activity.findViewById(R.id.ok).performClick();
    }

    static long registrations(StandInServer server) {
        return server.requests().stream().filter(r -> r.path.equals("/registerUser")).count();
    }

    @Test
    public void formRefusesAnEmptyNameThenRegistersAndOpensThePaymentPage() throws Exception {
        UniRegActivity activity = Robolectric.buildActivity(UniRegActivity.class).setup().get();
        long before = registrations(server);
        submit(activity, "");
        assertNotNull(((EditText) activity.findViewById(R.id.name)).getError());
        assertTrue(step(activity) instanceof RegDetailsFragment);

        submit(activity, "Dana Levi");
        StandIn.waitFor(() -> step(activity) instanceof PaymentFragment
                && shadowOf(((PaymentFragment) step(activity)).webView).getLastLoadedUrl() != null);
        assertEquals(before + 1, registrations(server));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/registerUser") && r.body.contains("Dana Levi")));
        assertTrue(shadowOf(((PaymentFragment) step(activity)).webView).getLastLoadedUrl().startsWith(server.url() + "pay/"));
    }

    @Test
    public void vendorRegisteredDeviceOpensTheStoreWhenStartedAgain() throws Exception {
        server.answer("registerUser", "3");
        UniRegActivity activity = Robolectric.buildActivity(UniRegActivity.class).setup().get();
        submit(activity, "Dana Levi");
        StandIn.waitFor(() -> step(activity) instanceof SetupFragment && step(activity).getView() != null);

        activity.findViewById(R.id.btn_setup_done).performClick();
        assertEquals(Gen2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Gen2Activity.class.getName(), LaunchTest.launch());
    }
}

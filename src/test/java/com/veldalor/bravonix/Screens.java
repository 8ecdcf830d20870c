package com.veldalor.bravonix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.device.StandIn;

import org.robolectric.RuntimeEnvironment;

/** Test helper of the screen tests: the next screen that the app starts. */
final class Screens {
    private Screens() {
    }

    /** Waits until the app starts the given screen (passing over the others it starts) and returns its intent. */
    static Intent started(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        StandIn.waitFor(() -> {
            Intent next;
            while (found[0] == null
                    && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}

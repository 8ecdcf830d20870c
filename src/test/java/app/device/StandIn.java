package app.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test helper: the stand-in server, started once and named by the app's server settings. */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = new StandInServer(0, new File("stubs/standin/data"));
            server.start();
            System.setProperty("bravonix.api.url", server.url());
            System.setProperty("bravonix.rivhit.url", server.url());
        }
        return server;
    }

    /** The stand-in's answer from its data file, to put back after a test changed it. */
    public static String dataFile(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/standin/data", name + ".json")), StandardCharsets.UTF_8);
    }

    /** Runs the main looper, where the app's server answers arrive, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for the server's answer to take effect", condition.getAsBoolean());
    }
}

package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.model.ExecutedMdmCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MdmCommandTest {

    @Test
    public void failedCommandIsNotRecordedAndRunsAgain() throws Exception {
        StandIn.server().answer("mdmCommands", "[{\"id\":1,\"command\":\"disableApp\",\"command_param\":\"com.example.missing\"},"
                + "{\"id\":2,\"command\":\"disableApp\",\"command_param\":\"com.example.video\"}]");
        StoreInit.store.removeAllObjects();
        Application application = RuntimeEnvironment.getApplication();
        DevicePolicyManager dpm = (DevicePolicyManager) application.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(application, "io.github.lorvalia.libmdm.DpmReceiver");
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(dpm).setDeviceOwner(admin);
        mdm.invoke.FunctionInvoker.dpmManager = new io.github.lorvalia.libmdm.DpmManagerImpl(application);
        PackageInfo video = new PackageInfo();
        video.packageName = "com.example.video";
        shadowOf(application.getPackageManager()).installPackage(video);

        Gen2Activity.fetchMdmCommands(application);
        StandIn.waitFor(() -> StoreInit.store.boxFor(ExecutedMdmCommand.class).count() == 1);
        assertEquals("com.example.video", StoreInit.store.boxFor(ExecutedMdmCommand.class).getAll().get(0).command_param);
        assertTrue(dpm.isApplicationHidden(admin, "com.example.video"));

        PackageInfo missing = new PackageInfo();
        missing.packageName = "com.example.missing";
        shadowOf(application.getPackageManager()).installPackage(missing);
        Gen2Activity.fetchMdmCommands(application);
        StandIn.waitFor(() -> StoreInit.store.boxFor(ExecutedMdmCommand.class).count() == 2);
    }
}

package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.cache.SharedState;
import app.device.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageDownloadTest {

    /** The user allows what the prompt asks for; the system grants only what the manifest declares. */
    static void allowAtThePrompt(Activity activity) throws Exception {
        List<String> declared = Arrays.asList(activity.getPackageManager().getPackageInfo(
                activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String permission : shadowOf(activity).getLastRequestedPermission().requestedPermissions) {
            if (declared.contains(permission)) {
                shadowOf(activity.getApplication()).grantPermissions(permission);
            }
        }
    }

    @Test
    public void pageDownloadsAreQueuedOnceStorageIsAllowed() throws Exception {
        String site = StandIn.server().url();
        SharedState.g2AppsById = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", site + "files.html");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        DownloadListener listener = shadowOf((WebView) page.findViewById(R.id.webView)).getDownloadListener();

        listener.onDownloadStart(site + "app.apk", "", "", "application/vnd.android.package-archive", 0);
        allowAtThePrompt(page);
        listener.onDownloadStart(site + "app.apk", "", "", "application/vnd.android.package-archive", 0);
        listener.onDownloadStart(site + "guide.pdf?v=2", "", "", "application/pdf", 0);
        listener.onDownloadStart(site + "get/", "", "attachment; filename=\"tool.apk\"", "application/vnd.android.package-archive", 0);

        assertEquals(3, shadowOf((DownloadManager) page.getSystemService(DownloadManager.class)).getRequestCount());
        TreeSet<String> names = new TreeSet<>();
        SharedState.g2AppsById.values().forEach(download -> names.add(download.fileName));
        assertEquals(new TreeSet<>(Arrays.asList("app.apk", "guide.pdf", "tool.apk")), names);
    }
}

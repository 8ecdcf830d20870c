package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.model.G2App;

import app.cache.SharedHolder;
import app.cache.SharedState;
import app.device.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    StandInServer server;

    @Before
    public void storeMenu() throws Exception {
        server = StandIn.server();
        server.answer("apps", "[" + Gen2ActivityTest.app(1, "Calculator", "2020-01-01", 1, 1, 1, 0) + ","
                + Gen2ActivityTest.app(2, "Clock", "2020-01-01", 1, 1, 1, 0) + ","
                + Gen2ActivityTest.app(3, "Player", "2020-01-01", 2, 1, 1, 0) + "]");
        SharedState.storedItems = null;
    }

    @After
    public void serverApps() throws Exception {
        server.answer("apps", StandIn.dataFile("apps"));
    }

    /** Clicks the row at position in a list of the screen, once the list has laid it out. */
    static void clickRow(Activity activity, int listId, int position) throws Exception {
        StandIn.waitFor(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.findViewHolderForAdapterPosition(position) != null;
        });
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aFolderFromCategoriesListsItsAppsAndAnAppOpensItsPage() throws Exception {
        Gen2Activity store = Robolectric.buildActivity(Gen2Activity.class).setup().get();
        StandIn.waitFor(() -> store.progressBar.getVisibility() == View.GONE);
        store.viewPager.setCurrentItem(2, false);
        clickRow(store, R.id.cats_recycler_view, 0);

        Intent opened = shadowOf(store).getNextStartedActivity();
        assertEquals(G2AppFolderActivity.class.getName(), opened.getComponent().getClassName());
        G2AppFolderActivity folder = Robolectric.buildActivity(G2AppFolderActivity.class, opened).setup().get();
        assertEquals("Tools", folder.getSupportActionBar().getTitle());
        assertEquals(2, ((RecyclerView) folder.findViewById(R.id.folder_recycler_view)).getAdapter().getItemCount());

        clickRow(folder, R.id.folder_recycler_view, 1);
        assertEquals(G2AppActivity.class.getName(), shadowOf(folder).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Clock", ((G2App) SharedHolder.sharedInstance).name);
    }

    G2AppActivity appPage() {
        G2App app = new G2App();
        app.name = "Calculator";
        app.pkg = "com.example.calc";
        app.download = server.url() + "apk/calc.apk";
        SharedHolder.sharedInstance = app;
        // Robolectric's DownloadManager numbers downloads from 0, a device's from 1: 0 is used up here.
        ((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE))
                .enqueue(new DownloadManager.Request(Uri.parse(server.url())));
        return Robolectric.buildActivity(G2AppActivity.class).setup().get();
    }

    @Test
    public void anAppPageDownloadsAndCancels() throws Exception {
        G2AppActivity page = appPage();
        int before = server.requests().size();
        page.downloadButton.performClick();

        assertEquals(page.getString(R.string.starting_download), ShadowToast.getTextOfLatestToast());
        assertTrue(page.downloadId > 0);
        assertTrue(SharedState.g2AppsById.containsKey(page.downloadId));
        assertFalse(page.downloadButton.isEnabled());
        assertEquals(View.VISIBLE, page.progressLayout.getVisibility());
        StandIn.waitFor(() -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.path.startsWith("/log/") && r.body.contains("calc.apk")));

        long id = page.downloadId;
        page.findViewById(R.id.btn_cancel_download).performClick();
        assertFalse(SharedState.g2AppsById.containsKey(id));
        assertTrue(page.downloadButton.isEnabled());
        assertEquals(page.getString(R.string.storeDownload), ((Button) page.downloadButton).getText().toString());
        assertEquals(View.GONE, page.progressLayout.getVisibility());
    }

    @Test
    public void anAppPageOpensTheAppInPlay() {
        G2AppActivity page = appPage();
        page.findViewById(R.id.btn_open_play).performClick();
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("market://details?id=com.example.calc", play.getDataString());
    }

    @Test
    public void theServerDownOffersTryAgainThenTheLists() throws Exception {
        server.answer("folders", "the server is down");
        try {
            Gen2Activity store = Robolectric.buildActivity(Gen2Activity.class).setup().get();
            StandIn.waitFor(() -> store.tryAgainButton.getVisibility() == View.VISIBLE);

            server.answer("folders", StandIn.dataFile("folders"));
            SharedState.storedItems = null;
            store.tryAgainButton.performClick();
            assertEquals(View.GONE, store.tryAgainButton.getVisibility());
            StandIn.waitFor(() -> store.progressBar.getVisibility() == View.GONE && SharedState.storedItems != null);
            assertEquals(View.GONE, store.tryAgainButton.getVisibility());
            assertEquals(2, Gen2ActivityTest.itemsIn(store, 2, R.id.cats_recycler_view));
        } finally {
            server.answer("folders", StandIn.dataFile("folders"));
        }
    }
}

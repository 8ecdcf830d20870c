package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.model.AppFolder;
import com.veldalor.bravonix.model.G2App;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.cache.SharedState;
import app.device.StandIn;
import app.device.StoreInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Gen2ActivityTest {
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Before
    public void freshMenu() throws Exception {
        StandIn.server().answer("apps", "[" + app(1, "Calculator", TODAY, 1, 1, 1, 0) + ","
                + app(2, "Player", "2020-01-01", 2, 1, 0, 1) + "," + app(3, "Clock", "2020-01-01", 9, 0, 0, 0) + "]");
        StoreInit.store.removeAllObjects();
        SharedState.appFolders = null;
        SharedState.g2Apps = null;
        SharedState.screenBlocks = null;
        SharedState.storedItems = null;
    }

    static String app(int id, String name, String date, int folder, int home, int free, int personal) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"date\":\"" + date + "\",\"lastUpdate\":\"" + date
                + "\",\"folder\":" + folder + ",\"home\":" + home + ",\"free\":" + free + ",\"personal\":" + personal + "}";
    }

    static int itemsIn(Gen2Activity activity, int tab, int listId) throws Exception {
        activity.viewPager.setCurrentItem(tab, false);
        StandIn.waitFor(() -> activity.findViewById(listId) != null
                && ((RecyclerView) activity.findViewById(listId)).getAdapter() != null);
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void storeShowsTheServerMenuInItsTabs() throws Exception {
        Gen2Activity activity = Robolectric.buildActivity(Gen2Activity.class).setup().get();
        StandIn.waitFor(() -> SharedState.storedItems != null);

        assertEquals(2, itemsIn(activity, 1, R.id.home_recycler_view));
        assertEquals(1, itemsIn(activity, 0, R.id.updates_recycler_view));
        assertEquals(3, itemsIn(activity, 2, R.id.cats_recycler_view));
        assertEquals(2, StoreInit.store.boxFor(AppFolder.class).count());
    }

    @Test
    public void searchFindsAnAppByNameOrNothing() throws Exception {
        Gen2Activity activity = Robolectric.buildActivity(Gen2Activity.class).setup().get();
        StandIn.waitFor(() -> SharedState.screenBlocks != null);

        activity.searchView.showSearch();
        EditText field = queryField(activity.searchView);
        field.setText("CALC");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, activity.searchResultsContainer.getVisibility());
        assertEquals(1, activity.searchResultsRecycler.getAdapter().getItemCount());

        field.setText("no such app");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, activity.searchResultsRecycler.getAdapter().getItemCount());
    }

    static EditText queryField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = queryField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static G2App rawApp(String name, String date, int folder, int home, int free, int personal) {
        G2App app = new G2App();
        app.name = name;
        app.date = date;
        app.lastUpdate = date;
        app.folder = folder;
        app.home = home;
        app.free = free;
        app.personal = personal;
        return app;
    }

    @Test
    public void rawAppsAreSortedIntoTheMenuLists() {
        Gen2Activity activity = Robolectric.buildActivity(Gen2Activity.class).get();
        G2App recent = rawApp("Recent", TODAY, 1, 1, 0, 0);
        G2App old = rawApp("Old", "2020-01-31", 1, 0, 1, 1);
        G2App homeless = rawApp("Homeless", "2020-01-01", 7, 0, 0, 0);
        AppFolder first = new AppFolder(1, "First");
        AppFolder sameNumber = new AppFolder(1, "Same number");
        List<AppFolder> folders = new ArrayList<>(Arrays.asList(first, sameNumber));

        assertTrue(Gen2Activity.createMenuFromRawApps(activity, Arrays.asList(recent, old, homeless), folders));
        assertEquals(Arrays.asList(recent), SharedState.appFolders);
        assertEquals(Arrays.asList(recent), SharedState.g2Apps);
        assertEquals(3, SharedState.screenBlocks.size());
        assertEquals("20-01-31", old.date);
        // The personal folder goes first; an app joins only the first folder with its number.
        assertSame(folders, SharedState.storedItems);
        assertEquals(-1, folders.get(0).number);
        assertEquals(Arrays.asList(old), folders.get(0).g2Apps);
        assertEquals(Arrays.asList(recent, old), first.g2Apps);
        assertTrue(sameNumber.g2Apps.isEmpty());
        assertFalse(Gen2Activity.createMenuFromRawApps(activity, Arrays.asList(recent), null));
    }
}

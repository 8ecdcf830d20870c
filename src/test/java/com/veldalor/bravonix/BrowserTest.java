package com.veldalor.bravonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Before
    public void registeredDevice() throws Exception {
        StandIn.server();
        SharedState.webViewBlockers = null;
        SharedState.chineseDevices = null;
        SharedState.allBurls = null;
        DeviceUtils.getPrefs().edit().putBoolean("sp_key_is_regd_uni", true).commit();
    }

    static BrowseActivity openBrowser() throws Exception {
        BrowseActivity activity = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        StandIn.waitFor(() -> SharedState.allBurls != null);
        return activity;
    }

    static RecyclerView shownList(BrowseActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void foldersFromTheServerOpenTheirSitesAndASite() throws Exception {
        BrowseActivity activity = openBrowser();
        RecyclerView folders = shownList(activity, R.id.folders_recycler_view);
        assertEquals(2, folders.getAdapter().getItemCount());

        folders.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("News", ((TextView) activity.findViewById(R.id.tv_head)).getText().toString());
        RecyclerView sites = shownList(activity, R.id.burls_recycler_view);
        assertEquals(2, sites.getAdapter().getItemCount());

        sites.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://dictionary.example", opened.getStringExtra("url"));
    }

    @Test
    public void searchBarSuggestsTheMatchingSites() throws Exception {
        BrowseActivity activity = openBrowser();
        EditText field = Gen2ActivityTest.queryField(activity.searchBar);

        field.setText("Book");
        assertEquals(View.VISIBLE, activity.suggestionsView.getVisibility());
        assertEquals(1, activity.adapter.getItemCount());

        field.setText("");
        assertEquals(View.GONE, activity.suggestionsView.getVisibility());
    }

    @Test
    public void unregisteredDeviceIsOfferedRegistration() throws Exception {
        DeviceUtils.getPrefs().edit().clear().commit();
        BrowseActivity activity = Robolectric.buildActivity(BrowseActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UniRegActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webSearchOpensTheSearchPage() {
        WebSearchActivity activity = Robolectric.buildActivity(WebSearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("a&b");

        activity.findViewById(R.id.btn_search).performClick();
        assertEquals(WebSearchActivity.SEARCH_URL + "a%26b",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(WebSearchActivity.SEARCH_URL + "a%26b",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}

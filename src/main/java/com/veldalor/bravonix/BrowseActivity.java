package com.veldalor.bravonix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.veldalor.bravonix.fragments.FoldersFragment;
import com.veldalor.bravonix.helpers.RVLinearLayoutManagerWrapper;
import com.veldalor.bravonix.model.Folder;

import java.util.ArrayList;

import app.adapters.AppModel;
import app.cache.BrowseClickListener;
import app.cache.ChineseDevicesCallback;
import app.cache.WebViewBlockersCallback;
import app.cache.BrowseFinishRunnable;
import app.cache.SearchTextWatcher;
import app.cache.SharedState;
import app.device.DeviceUtils;

/**
 * The safe browser: a search bar with suggestions from the approved sites, and the sites' folders
 * (FoldersFragment, then BurlsFragment, in the nav_browse graph). A site opens in WebActivity.
 * A device that is not registered is offered registration instead, and the screen closes.
 */
public class BrowseActivity extends AppCompatActivity {
    public MaterialSearchBar searchBar;
    /** The sites (BURL) that match the search bar text, shown by adapter. */
    public ArrayList suggestions;
    public View suggestionsView;
    public AppModel adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);

        searchBar = findViewById(R.id.searchBar);
        suggestions = new ArrayList();
        adapter = new AppModel(this, suggestions, AppModel.KIND_BURL);
        RecyclerView suggestionsList = findViewById(R.id.rv_suggestions);
        suggestionsList.setLayoutManager(new RVLinearLayoutManagerWrapper());
        suggestionsList.setAdapter(adapter);
        suggestionsView = suggestionsList;
        searchBar.addTextChangeListener(new SearchTextWatcher(this, 0));
        findViewById(R.id.btn_browse).setOnClickListener(new BrowseClickListener(this, 0));
        findViewById(R.id.btn_chrome).setOnClickListener(new BrowseClickListener(this, 1));

        if (!DeviceUtils.isLicenseActive()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.browseNeedsRegistration)
                    .setPositiveButton(R.string.toRegister, (dialog, which) -> new BrowseFinishRunnable(this, 0).run())
                    .setNegativeButton(R.string.storeClose, null)
                    .setOnDismissListener(dialog -> new BrowseFinishRunnable(this, 1).run())
                    .show();
            return;
        }

        String deviceId = DeviceUtils.getDeviceId();
        DeviceUtils.getApiService().getChineseDevices(deviceId).enqueue(new ChineseDevicesCallback(this));
        DeviceUtils.getApiService().getWebViewBlockers(deviceId).enqueue(new WebViewBlockersCallback(this));
    }

    /** Opens text as a web address in the in-app browser; https:// is added when it has no scheme. */
    public static void browse(BrowseActivity activity, String text) {
        String url = text.trim();
        if (url.isEmpty()) {
            return;
        }
        if (!url.contains("://")) {
            url = "https://" + url;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showBackBundleKey", true);
        activity.startActivity(intent);
    }

    /**
     * Both lists have arrived: the sites of all folders become the suggestions' source
     * (SharedState.allBurls) and the folder list shows the folders.
     */
    public static void onListsLoaded(BrowseActivity activity) {
        ArrayList burls = new ArrayList();
        for (Object item : SharedState.webViewBlockers) {
            Folder folder = (Folder) item;
            if (folder.burls != null) {
                burls.addAll(folder.burls);
            }
        }
        SharedState.allBurls = burls;
        if (activity.isDestroyed()) {
            return;
        }
        Fragment navHost = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = navHost == null ? null : navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        if (shown instanceof FoldersFragment && ((FoldersFragment) shown).rvAdapter != null) {
            ((FoldersFragment) shown).rvAdapter.notifyDataSetChanged();
        }
    }
}

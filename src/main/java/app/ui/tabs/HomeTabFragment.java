/*
 * Fragment listing the cached appFolders from SharedState in a two-column grid, above a banner
 * whose header is removed while safe browsing is on. It listens on the default EventBus from
 * onCreate to onDestroy. Both onResume and the menu-ready event go through loadAdapter, and the
 * two differ only in whether an existing adapter is replaced.
 */
package app.ui.tabs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.EventMenuReady;

import app.adapters.AppModel;

import app.cache.SharedState;

import app.device.DeviceUtils;

/**
 * Tab with a list and an optional banner header. onResume keeps an existing adapter, and only
 * EventMenuReady replaces it.
 */
public class HomeTabFragment extends Fragment
{
    @Override
    public void onResume() {
        super.onResume();
        DeviceUtils.logDebug("onResume: TabHome");
        loadAdapter(false);
    }

    /**
     * Does nothing while appFolders is null. Otherwise clear forces a fresh AppModel, and without
     * it one is built only when the list has no adapter yet.
     */
    public void loadAdapter(boolean clear) {
        if (SharedState.appFolders != null && (clear || homeList.getAdapter() == null)) {
            if (homeList != null) {
                homeList.setAdapter(new AppModel(getActivity(), SharedState.appFolders, 2));
            }
        }
    }

    @Subscribe
    public void onEvent(EventMenuReady event)
    {
        DeviceUtils.logDebug("onEvent: EventMenuReady");
        // Passing true rebuilds the list from the current appFolders even when an adapter is
        // already set.
        loadAdapter(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Pairs with unregister(this) in onDestroy; change the two together.
        EventBus.getDefault()
                .register(this);
        DeviceUtils.logDebug("onCreate: TabHome");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.tab_home, container, false);

        homeList = layoutView.findViewById(R.id.home_recycler_view);
        homeList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        View header = layoutView.findViewById(R.id.banner_header);
        // While safe browsing is active, the header is hidden and its banner gets no listener.
        if (!SharedState.isSafeBrowsingEnabled()) {
            header.findViewById(R.id.banner)
                    .setOnClickListener(new BannerClickListener(this));
        }
        else {
            // GONE also frees the header's layout space, which INVISIBLE would keep.
            header.setVisibility(View.GONE);
        }

        return layoutView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Assigned in onCreateView, so it is null before the view exists.
     */
    public RecyclerView homeList;
}

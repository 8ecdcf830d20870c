package app.ui.tabs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.helpers.RVLinearLayoutManagerWrapper;
import com.veldalor.bravonix.model.EventMenuReady;

import app.adapters.AppModel;

import app.cache.SharedState;

import app.device.DeviceUtils;

/**
 * Shows the folder list (storedItems). The list gets its adapter when the view is built (if the
 * folders are ready by then) and again on every EventMenuReady.
 */
public class CategoriesTabFragment extends Fragment
{
    @Subscribe
    public void onEvent(EventMenuReady event)
    {
        DeviceUtils.logDebug("onEvent: EventMenuReady");
        // The event may arrive before onCreateView has created the list or before the cache is filled. In
        // either case it is skipped.
        if (SharedState.storedItems != null && categoriesList != null) {
            categoriesList.setAdapter(new AppModel(getActivity(), SharedState.storedItems, 0));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault()
                .register(this);
        DeviceUtils.logDebug("onCreate: TabCategories");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.tab_categories, container, false);

        categoriesList = layoutView.findViewById(R.id.cats_recycler_view);
        categoriesList.setLayoutManager(new RVLinearLayoutManagerWrapper());
        // The tab may be built after the menu was ready, when no further event comes.
        if (SharedState.storedItems != null) {
            categoriesList.setAdapter(new AppModel(getActivity(), SharedState.storedItems, 0));
        }

        return layoutView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }

    public RecyclerView categoriesList;
}

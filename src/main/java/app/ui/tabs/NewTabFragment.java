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
 * Unlike the home tab, both onResume and onEvent replace the adapter every time rather than only when
 * none is set.
 */
public class NewTabFragment extends Fragment
{
    @Override
    public void onResume() {
        super.onResume();
        DeviceUtils.logDebug("onResume: TabNew");
        // Skipped while g2Apps is still null or before onCreateView has created the list.
        if (SharedState.g2Apps != null && updatesList != null) {
            updatesList.setAdapter(new AppModel(getActivity(), SharedState.g2Apps, 2));
        }
    }

    @Subscribe
    public void onEvent(EventMenuReady event)
    {
        DeviceUtils.logDebug("onEvent: EventMenuReady TabNew");
        if (SharedState.g2Apps != null && updatesList != null) {
            updatesList.setAdapter(new AppModel(getActivity(), SharedState.g2Apps, 2));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Pairs with unregister(this) in onDestroy; change the two together.
        EventBus.getDefault()
                .register(this);
        DeviceUtils.logDebug("onCreate: TabNew");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.tab_updates, container, false);
        updatesList = layoutView.findViewById(R.id.updates_recycler_view);
        updatesList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        return layoutView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }

    public RecyclerView updatesList;
}

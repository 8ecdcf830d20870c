package app.ui.tabs;

import H5.e_2;
import H5.k_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.EventMenuReady;

import adapter.AppModel;

import app.cache.SharedState;

import app.device.DeviceUtils;

/**
 * Unlike the home tab, both E and onEvent replace the adapter every time rather than only when
 * none is set.
 */
public class NewTabFragment extends q_2
{
    @Override
    public void E() {
        H_3 = true;
        DeviceUtils.logDebug("onResume: TabNew");
        // Skipped while g2Apps is still null or before w has created the list.
        if (SharedState.g2Apps != null && updatesList != null) {
            updatesList.setAdapter(new AppModel(h(), SharedState.g2Apps, 2));
        }
    }

    @k_2
    public void onEvent(EventMenuReady event)
    {
        DeviceUtils.logDebug("onEvent: EventMenuReady TabNew");
        if (SharedState.g2Apps != null && updatesList != null) {
            updatesList.setAdapter(new AppModel(h(), SharedState.g2Apps, 2));
        }
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        // Pairs with k(this) in x; change the two together.
        e_2.b()
                .i(this);
        DeviceUtils.logDebug("onCreate: TabNew");
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {

        View layoutView = inflater.inflate(R.layout.tab_updates, container, false);
        updatesList = layoutView.findViewById(R.id.updates_recycler_view);
        updatesList.setLayoutManager(new GridLayoutManager(2));

        return layoutView;
    }

    @Override
    public void x() {
        H_3 = true;
        e_2.b()
                .k(this);
    }

    public RecyclerView updatesList;
}

package app.ui.tabs;

import H5.e_2;
import H5.k_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.helpers.RVLinearLayoutManagerWrapper;
import com.veldalor.bravonix.model.EventMenuReady;

import adapter.AppModel;

import app.cache.SharedState;

import app.device.DeviceUtils;

/**
 * Shows chromeFilterCache. The list gets its adapter only from onEvent, never when the view is
 * built, so it stays empty until EventMenuReady arrives.
 */
public class CategoriesTabFragment extends q_2
{
    @k_2
    public void onEvent(EventMenuReady event)
    {
        DeviceUtils.logDebug("onEvent: EventMenuReady");
        // The event may arrive before w has created the list or before the cache is filled. In
        // either case it is skipped.
        if (SharedState.chromeFilterCache != null && categoriesList != null) {
            categoriesList.setAdapter(new AppModel(h(), SharedState.chromeFilterCache, 0));
        }
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        e_2.b()
                .i(this);
        DeviceUtils.logDebug("onCreate: TabCategories");
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View layoutView = inflater.inflate(R.layout.tab_categories, container, false);

        categoriesList = layoutView.findViewById(R.id.cats_recycler_view);
        categoriesList.setLayoutManager(new RVLinearLayoutManagerWrapper());

        return layoutView;
    }

    @Override
    public void x() {
        H_3 = true;
        e_2.b()
                .k(this);
    }

    public RecyclerView categoriesList;
}

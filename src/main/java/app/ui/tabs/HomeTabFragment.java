package app.ui.tabs;

import H5.e_2;
import H5.k_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.google.android.material.datepicker.j_2;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.EventMenuReady;

import adapter.AppModel;

import app.cache.SharedState;

import java.util.ArrayList;

import app.device.DeviceUtils;

import callbacks.HeaderDecoration;
import callbacks.HeaderListener;
import callbacks.HeaderScrollListener;

import delegate.LayoutManagerHolder;
import delegate.RecyclerHolder;

/**
 * Tab with a list and an optional banner header. E keeps an existing adapter, and only
 * EventMenuReady replaces it.
 */
public class HomeTabFragment extends q_2
{
    @Override
    public void E() {
        H_3 = true;
        DeviceUtils.logDebug("onResume: TabHome");
        loadAdapter(false);
    }

    public void loadAdapter(boolean clear) {
        // With clear false, an adapter is set only when none exists yet; with true it is always
        // replaced. Nothing happens while appFolders is null.
        if (SharedState.appFolders != null && (clear || homeList.getAdapter() == null)) {
            if (homeList != null) {
                homeList.setAdapter(new AppModel(h(), SharedState.appFolders, 2));
            }
        }
    }

    @k_2
    public void onEvent(EventMenuReady event)
    {
        DeviceUtils.logDebug("onEvent: EventMenuReady");
        loadAdapter(true);
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        // Pairs with k(this) in x; change the two together.
        e_2.b()
                .i(this);
        DeviceUtils.logDebug("onCreate: TabHome");
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View layoutView = inflater.inflate(R.layout.tab_home, container, false);

        homeList = layoutView.findViewById(R.id.home_recycler_view);
        // The layout manager must be set before the header is wired below, otherwise the check
        // further down throws.
        homeList.setLayoutManager(new GridLayoutManager(2));

        RecyclerViewHeader header = layoutView.findViewById(R.id.banner_header);
        // While safe browsing is active, the header is hidden and none of its decoration or
        // listeners is attached.
        if (!SharedState.isSafeBrowsingActive()) {
            // Attach the banner header to the list
            RecyclerView recycler = homeList;
            if (recycler.getLayoutManager() == null) {
                throw new IllegalStateException("Be sure to attach RecyclerViewHeader after setting your RecyclerView's LayoutManager.");
            }
            header.g = new RecyclerHolder(recycler);
            LayoutManagerHolder layoutHolder = new LayoutManagerHolder(recycler.getLayoutManager());
            header.h = layoutHolder;

            boolean vertical;
            // The linear manager is checked first and the grid one second. With neither present,
            // the header is treated as not vertical.
            LinearLayoutManager linear = (LinearLayoutManager) layoutHolder.linearLayoutManager;
            if (linear != null) {
                vertical = linear.p == 1;
            }
            else {
                LinearLayoutManager grid = (GridLayoutManager) layoutHolder.gridLayoutManager;
                vertical = grid != null && grid.p == 1;
            }
            header.e = vertical;
            header.f = true;

            RecyclerHolder holder = header.g;
            RecyclerView target = (RecyclerView) holder.recyclerView;

            HeaderDecoration decoration = new HeaderDecoration(header);
            // Any decoration or listener the holder already has is removed before the new one is
            // added, so each is attached only once.
            HeaderDecoration oldDecoration = (HeaderDecoration) holder.decoration;
            if (oldDecoration != null) {
                target.a0(oldDecoration);
                holder.decoration = null;
            }
            holder.decoration = decoration;
            target.g(decoration, 0);

            HeaderListener attachListener = new HeaderListener(0, header);
            HeaderListener oldAttachListener = (HeaderListener) holder.attachListener;
            if (oldAttachListener != null) {
                ArrayList attachListeners = target.n0;
                if (attachListeners != null) {
                    attachListeners.remove(oldAttachListener);
                }
                holder.attachListener = null;
            }
            holder.attachListener = attachListener;
            target.h(attachListener);

            HeaderScrollListener scrollListener = new HeaderScrollListener(header, recycler);
            HeaderScrollListener oldScrollListener = (HeaderScrollListener) holder.scrollListener;
            if (oldScrollListener != null) {
                ArrayList scrollListeners = target.G;
                if (scrollListeners != null) {
                    scrollListeners.remove(oldScrollListener);
                }
                holder.scrollListener = null;
            }
            holder.scrollListener = scrollListener;
            // The scroll listener list is created on first use.
            if (target.G == null) {
                target.G = new ArrayList<>();
            }
            target.G.add(scrollListener);

            header.findViewById(R.id.banner)
                    .setOnClickListener(new j_2(13, this));
        }
        else {
            // 8 is View.GONE, so the header is hidden and takes no layout space.
            header.setVisibility(8);
        }

        return layoutView;
    }

    @Override
    public void x() {
        H_3 = true;
        e_2.b()
                .k(this);
    }

    public RecyclerView homeList;
}

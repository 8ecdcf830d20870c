package app.ui.tabs;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.google.android.material.datepicker.j_2;
import com.veldalor.bravonix.R;

import app.cache.SharedState;

import java.util.ArrayList;

import callbacks.HeaderDecoration;
import callbacks.HeaderListener;
import callbacks.HeaderScrollListener;

import delegate.LayoutManagerHolder;
import delegate.RecyclerHolder;

/**
 * Library internals that HomeTabFragment.onCreateView had inlined: RecyclerViewHeader.attachTo(recycler)
 * (recyclerviewheader2 is built for the old support RecyclerView) followed by the banner listener.
 */
final class HomeTabFragmentLibraryParts {
    private HomeTabFragmentLibraryParts() {
    }

    void attachBannerHeader(View layoutView, RecyclerView homeList) {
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

    }
}

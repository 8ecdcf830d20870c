package app.ui.tabs;

import androidx.fragment.app.K;
import androidx.lifecycle.t_2;

/**
 * The page count is fixed at construction, and a() always returns it, so the adapter never grows
 * or shrinks.
 */
public final class FixedCountStateAdapter extends androidx.viewpager2.adapter.c_2 {
    public final int pageCount;

    public FixedCountStateAdapter(K fragmentManager, t_2 lifecycle, int pageCount) {
        super(fragmentManager, lifecycle);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }
}

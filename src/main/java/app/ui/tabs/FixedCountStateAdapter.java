package app.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * The page count is fixed at construction, and getItemCount() always returns it, so the adapter never grows
 * or shrinks.
 */
public final class FixedCountStateAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final int pageCount;

    public FixedCountStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pageCount) {
        super(fragmentManager, lifecycle);
        this.pageCount = pageCount;
    }

    /**
     * Page 0 is the new apps, page 1 (the one shown first) the home apps and page 2 the categories.
     */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new NewTabFragment();
            case 1:
                return new HomeTabFragment();
            default:
                return new CategoriesTabFragment();
        }
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}

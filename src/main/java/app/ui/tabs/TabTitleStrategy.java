package app.ui.tabs;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.veldalor.bravonix.R;

/**
 * Titles of the three store tabs, in the page order of FixedCountStateAdapter.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final Context context;

    public TabTitleStrategy(Context context) {
        this.context = context;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText(context.getString(R.string.tab_new));
                return;
            case 1:
                tab.setText(context.getString(R.string.tab_home));
                return;
            default:
                tab.setText(context.getString(R.string.tab_categories));
        }
    }
}

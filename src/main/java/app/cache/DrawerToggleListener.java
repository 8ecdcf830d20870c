package app.cache;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;

/**
 * The drawer toggle of Gen2Activity: the toolbar's navigation button opens and closes the drawer, and its
 * arrow follows the drawer's slide.
 */
public final class DrawerToggleListener extends ActionBarDrawerToggle {

    /**
     * With a toolbar, the toggle wraps it and the toolbar's navigation button reports to this
     * listener. Without one, the toggle uses the activity's action bar.
     */
    public DrawerToggleListener(Gen2Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_opened, R.string.navigation_drawer_closed);
    }
}

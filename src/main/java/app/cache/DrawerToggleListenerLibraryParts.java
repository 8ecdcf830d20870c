package app.cache;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;

import f.F_2;
import f.b_2;
import f.u_2;

/**
 * The hand-made copy of androidx ActionBarDrawerToggle that DrawerToggleListener was; DrawerToggleListener now
 * extends the real class.
 */
final class DrawerToggleListenerLibraryParts implements Z.c_2 {
    public final h.g arrowDrawable;
    public final int closeStringRes;
    public final DrawerLayout drawerLayout;
    public boolean isOpen = false;
    public final int openStringRes;
    public final b_2 toggle;

    /**
     * With a toolbar, the toggle wraps it and the toolbar's navigation button reports to this
     * listener. Without one, the toggle is built from activity.l() cast to F_2.
     */
    public DrawerToggleListenerLibraryParts(Gen2Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        if (toolbar != null) {
            this.toggle = new P0.m_2(toolbar);
            toolbar.setNavigationOnClickListener(new com.google.android.material.datepicker.j_2(3, this));
        } else {
            F_2 owner = (F_2) activity.l();
            this.toggle = new u_2(owner);
        }
        this.drawerLayout = drawerLayout;
        this.openStringRes = R.string.navigation_drawer_opened;
        int i = R.string.navigation_drawer_closed;
        this.closeStringRes = i;
        this.arrowDrawable = new h.g(this.toggle.b());
        this.toggle.e();
    }

    /**
     * The flag i is set at exactly 1.0 and cleared at exactly 0.0, and keeps its last value in
     * between. A redraw is only requested when it changes, but every value goes to setProgress.
     */
    public final void updateArrow(float f) {
        h.g arrow = this.arrowDrawable;
        if (f == 1.0f) {
            if (!arrow.i) {
                arrow.i = true;
                arrow.invalidateSelf();
            }
        } else if (f == 0.0f && arrow.i) {
            arrow.i = false;
            arrow.invalidateSelf();
        }
        arrow.setProgress(f);
    }
}

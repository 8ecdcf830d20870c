package com.veldalor.bravonix;

import android.util.Log;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.cache.DrawerToggleListener;

/**
 * Library internals that Gen2Activity.setupDrawerMenu had inlined: ActionBarDrawerToggle.syncState(), read
 * through the shrunk names of the hand copy that DrawerToggleListener was.
 */
final class Gen2ActivityLibraryParts {
    private DrawerToggleListener drawerToggle;

    void syncState() {
        // Sets the toggle indicator to the drawer's current state: 1.0 when open, 0.0 when closed.
        DrawerToggleListener toggle = drawerToggle;
        View drawerView = toggle.b.e(GravityCompat.START);
        boolean drawerOpen = drawerView != null ? DrawerLayout.n(drawerView) : false;
        if (drawerOpen) {
            toggle.a(1.0f);
        } else {
            toggle.a(0.0f);
        }

        View drawerView1 = toggle.b.e(GravityCompat.START);
        boolean drawerOpen1 = drawerView1 != null ? DrawerLayout.n(drawerView1) : false;
        // The description resource depends on the state: e when the drawer is open, d when it is
        // closed.
        int toolbarNavigationButtonStringResourceId = drawerOpen1 ? toggle.e : toggle.d;

        // f makes this warning appear at most once per toggle.
        if (!toggle.f && !toggle.a.a()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon"
                    + " is not visible. You may need to call"
                    + " actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.d(toggle.c, toolbarNavigationButtonStringResourceId);
    }
}

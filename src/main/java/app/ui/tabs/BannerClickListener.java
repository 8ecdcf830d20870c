package app.ui.tabs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veldalor.bravonix.chromereg.ChromeWelcome;

/**
 * The home tab's banner, shown only while safe browsing is not active: a tap opens the safe browser
 * welcome screen, where the add-on is offered.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public BannerClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), ChromeWelcome.class));
        }
    }
}

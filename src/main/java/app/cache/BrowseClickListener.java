/*
 * Routes BrowseActivity clicks by kind. Kind 0 browses to the search bar's current text, and any
 * other kind opens the ChromeWelcome screen.
 */
package app.cache;

import android.content.Intent;
import android.view.View;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.veldalor.bravonix.BrowseActivity;
import com.veldalor.bravonix.chromereg.ChromeWelcome;

public final class BrowseClickListener implements View.OnClickListener {
    public final BrowseActivity browseActivity;
    public final int kind;

    public BrowseClickListener(BrowseActivity browseActivity, int kind) {
        this.kind = kind;
        this.browseActivity = browseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has its own case, so every non-zero kind takes the default branch. Kind 0 does
        // nothing when the search bar or its text is null.
        switch (this.kind) {
            case 0:
                MaterialSearchBar searchBar = browseActivity.searchBar;
                if (searchBar != null && searchBar.getText() != null) {
                    BrowseActivity.browse(browseActivity, browseActivity.searchBar.getText());
                    return;
                }
                return;
            default:
                browseActivity.startActivity(new Intent(browseActivity, ChromeWelcome.class));
                return;
        }
    }
}

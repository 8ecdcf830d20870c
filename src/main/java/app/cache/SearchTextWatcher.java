/*
 * Keeps BrowseActivity's suggestion list in step with its search bar. On each text change it
 * filters the shared SharedState.allBurls cache and hands the result to the activity's adapter.
 * Only onTextChanged does any work. It writes a new list into browseActivity.suggestions and shows
 * the suggestions view only when that list is non-empty.
 */
package app.cache;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.veldalor.bravonix.BrowseActivity;
import com.veldalor.bravonix.model.BURL;

import app.adapters.AppModel;
import app.device.DeviceUtils;

import java.util.ArrayList;

/**
 * Kind 0 expects a BrowseActivity target: its search bar's suggestions follow the typed text. Other
 * kinds do nothing. A mismatched target throws ClassCastException on the first matching event.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final KeyEvent.Callback target;
    /**
     * Set at construction; onTextChanged and afterTextChanged switch on it.
     */
    public final int kind;

    public SearchTextWatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onChangedB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangedA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangedC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangedD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangedE(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void afterBrowseTextChanged(Editable editable) {
    }

    private final void afterMaterialSearchTextChanged(Editable editable) {
    }

    private final void afterSearchViewTextChanged(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                // Suggestions are rebuilt from scratch on every change, and each entry must
                // be a BURL. Matching is a case-sensitive substring test on name or url.
                ArrayList list = SharedState.allBurls;
                BrowseActivity browseActivity = (BrowseActivity) this.target;
                // When there is no cached URL list or the text is null, the view is hidden and the
                // previous suggestions and adapter items are left as they were.
                if (list != null && browseActivity.searchBar.getText() != null) {
                    browseActivity.suggestions = new ArrayList();
                    // Empty text skips the scan and leaves an empty list, so the branch below
                    // hides the view.
                    if (browseActivity.searchBar.getText().length() > 0) {
                        for (Object item : SharedState.allBurls) {
                            BURL burl = (BURL) item;
                            String name = burl.name;
                            // A BURL matches when its name contains the text; failing that, its
                            // url is tried. A null field counts as no match.
                            if (name == null || !name.contains(browseActivity.searchBar.getText())) {
                                String url = burl.url;
                                if (url == null || !url.contains(browseActivity.searchBar.getText())) {
                                    continue;
                                }
                            }
                            browseActivity.suggestions.add(burl);
                            // The size check comes after the add, so up to 41 entries are kept:
                            // the 41st add makes the size 41, which exceeds 40 and stops the loop.
                            if (browseActivity.suggestions.size() > 40) {
                                break;
                            }
                        }
                    }
                    if (browseActivity.suggestions.size() > 0) {
                        browseActivity.suggestionsView.setVisibility(View.VISIBLE);
                    } else {
                        browseActivity.suggestionsView.setVisibility(View.GONE);
                    }
                    DeviceUtils.logDebug(SearchTextWatcher.class.getSimpleName() + " text changed " + browseActivity.searchBar.getText() + " size: " + browseActivity.suggestions.size());
                    AppModel appModel = browseActivity.adapter;
                    // The adapter receives the same list object, not a copy, so the next change
                    // must assign the new list here again.
                    appModel.items = browseActivity.suggestions;
                    appModel.notifyDataSetChanged();
                    return;
                }
                browseActivity.suggestionsView.setVisibility(View.GONE);
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}

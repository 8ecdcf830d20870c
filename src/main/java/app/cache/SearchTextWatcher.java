package app.cache;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.veldalor.bravonix.BrowseActivity;
import com.veldalor.bravonix.model.BURL;

import app.adapter.AppModel;
import app.compat.DispatchRunnable;
import app.device.BitTree;
import app.device.DeviceUtils;
import app.holder.CardRef;
import e3.e_2;

import java.util.ArrayList;

/**
 * One watcher class serves several widgets. Kind 0 expects a BrowseActivity target, 1 a
 * TextInputLayout, 2 a MaterialSearchView and any other a SearchView. A mismatched target throws
 * ClassCastException on the first matching event.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final KeyEvent.Callback target;
    public final int kind;

    public SearchTextWatcher(KeyEvent.Callback target, int i) {
        this.kind = i;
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

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.t(!textInputLayout.B0, false);
                if (textInputLayout.k) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.w) {
                    textInputLayout.u(editable);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                // Suggestions are rebuilt from scratch on every change, and each cache entry must
                // be a BURL. Matching is a case-sensitive substring test on name or url.
                ArrayList list = SharedState.userSettingsCache;
                BrowseActivity browseActivity = (BrowseActivity) this.target;
                if (list != null && browseActivity.searchBar.getText() != null) {
                    browseActivity.suggestions = new ArrayList();
                    // Empty text leaves the list empty, which hides the suggestions view below.
                    if (browseActivity.searchBar.getText().length() > 0) {
                        for (Object item : SharedState.userSettingsCache) {
                            BURL burl = (BURL) item;
                            String str = burl.name;
                            if (str == null || !str.contains(browseActivity.searchBar.getText())) {
                                String str2 = burl.url;
                                if (str2 == null || !str2.contains(browseActivity.searchBar.getText())) {
                                    continue;
                                }
                            }
                            browseActivity.suggestions.add(burl);
                            // The limit is checked after adding, so up to 41 suggestions can be
                            // shown.
                            if (browseActivity.suggestions.size() > 40) {
                                break;
                            }
                        }
                    }
                    if (browseActivity.suggestions.size() > 0) {
                        browseActivity.suggestionsView.setVisibility(0);
                    } else {
                        browseActivity.suggestionsView.setVisibility(8);
                    }
                    DeviceUtils.logDebug(SearchTextWatcher.class.getSimpleName() + " text changed " + browseActivity.searchBar.getText() + " size: " + browseActivity.suggestions.size());
                    AppModel appModel = browseActivity.adapter;
                    appModel.items = browseActivity.suggestions;
                    appModel.c();
                    return;
                }
                // Only hides the view; the adapter keeps its previous items.
                browseActivity.suggestionsView.setVisibility(8);
                return;
            case 1:
                return;
            case 2:
                MaterialSearchView materialSearchView = (MaterialSearchView) this.target;
                materialSearchView.m = charSequence;
                ListAdapter listAdapter = materialSearchView.p;
                if (listAdapter != null && (listAdapter instanceof Filterable)) {
                    ((Filterable) listAdapter).getFilter().filter(charSequence, materialSearchView);
                }
                materialSearchView.m = materialSearchView.g_2.getText();
                if (!TextUtils.isEmpty(materialSearchView.m)) {
                    materialSearchView.j.setVisibility(0);
                    materialSearchView.f(false);
                } else {
                    materialSearchView.j.setVisibility(8);
                    materialSearchView.f(true);
                }
                // The listener fires only when the text differs from the last value seen, which is
                // stored after this check, so repeating the same text dispatches nothing.
                if (materialSearchView.n != null && !TextUtils.equals(charSequence, materialSearchView.l)) {
                    e_2 listener = materialSearchView.n;
                    String query = charSequence.toString();
                    // The listener must be a CardRef, or this cast throws.
                    CardRef cardRef = (CardRef) listener;
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(20, cardRef, query, false);
                    BitTree c = (BitTree) cardRef.bitTree;
                    Handler handler = (Handler) c.child;
                    // restart the delay so only the last change in a burst is dispatched
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(dispatchRunnable, c.bits);
                }
                materialSearchView.l = charSequence.toString();
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                CharSequence text = searchView.q.getText();
                searchView.c0 = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                searchView.x(!isEmpty);
                int visibility = 8;
                if (searchView.b0 && !com.veldalor.bravonix.R && isEmpty) {
                    searchView.y.setVisibility(8);
                    visibility = 0;
                }
                searchView.A.setVisibility(visibility);
                searchView.t();
                searchView.w();
                charSequence.toString();
                return;
        }
    }
}

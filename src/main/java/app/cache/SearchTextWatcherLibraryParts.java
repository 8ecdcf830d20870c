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

import app.compat.DispatchRunnable;
import app.device.BitTree;
import app.holder.CardRef;
import e3.e_2;

/**
 * Library internals that R8 had merged into SearchTextWatcher: kind 1 is Material TextInputLayout's text
 * watcher, kind 2 MaterialSearchView's (with the app's CardRef debounce inlined; CardRef now does it) and the
 * default androidx SearchView's.
 */
final class SearchTextWatcherLibraryParts implements TextWatcher {
    public final KeyEvent.Callback target;
    public final int kind;

    SearchTextWatcherLibraryParts(KeyEvent.Callback target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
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
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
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

/*
 * Starts a search when the keyboard's Done action fires in the search field: non-empty text is
 * logged and opened through WebSearchActivity.openInBrowser.
 */
package app.cache;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veldalor.bravonix.WebSearchActivity;

import app.device.DeviceUtils;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final WebSearchActivity activity;
    public final EditText input;

    public SearchSubmitListener(WebSearchActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String search = this.input.getText().toString();
            if (!TextUtils.isEmpty(search)) {
                DeviceUtils.logDebug(search);
                WebSearchActivity.openInBrowser(activity, search);
            }
            // Done is consumed even with empty text, so no default editor handling runs; any other
            // action returns false and keeps its default behaviour.
            return true;
        }
        return false;
    }
}

package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview, not served here): a search bar that
 * covers the toolbar, with a back button, a text field and a clear button. Its menu item opens it; the back
 * button or closeSearch() closes it and clears the query. The OnQueryTextListener hears every change of the
 * text and the keyboard's search action.
 */
public class MaterialSearchView extends FrameLayout {

    /** Callbacks for changes to the query text. */
    public interface OnQueryTextListener {
        /** Called when the user submits the query; return true when the listener handled it. */
        boolean onQueryTextSubmit(String query);

        /** Called when the query text is changed by the user. */
        boolean onQueryTextChange(String newText);
    }

    private final EditText searchSrcTextView;
    private final ImageButton emptyButton;
    private OnQueryTextListener onQueryChangeListener;
    private CharSequence oldQueryText;
    private boolean searchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);

        ImageButton backButton = new ImageButton(context);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backButton.setColorFilter(Color.DKGRAY);
        backButton.setBackgroundColor(Color.TRANSPARENT);
        backButton.setOnClickListener(v -> closeSearch());

        searchSrcTextView = new EditText(context);
        searchSrcTextView.setSingleLine(true);
        searchSrcTextView.setTextColor(Color.BLACK);
        searchSrcTextView.setHintTextColor(Color.GRAY);
        searchSrcTextView.setHint(android.R.string.search_go);
        searchSrcTextView.setBackgroundColor(Color.TRANSPARENT);
        searchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchSrcTextView.setOnEditorActionListener((v, actionId, event) -> {
            onSubmitQuery();
            return true;
        });
        searchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChangedInternal(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        emptyButton = new ImageButton(context);
        emptyButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
        emptyButton.setColorFilter(Color.DKGRAY);
        emptyButton.setBackgroundColor(Color.TRANSPARENT);
        emptyButton.setVisibility(GONE);
        emptyButton.setOnClickListener(v -> searchSrcTextView.setText(null));

        bar.addView(backButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        bar.addView(searchSrcTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(emptyButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    private void onTextChangedInternal(CharSequence newText) {
        emptyButton.setVisibility(TextUtils.isEmpty(newText) ? GONE : VISIBLE);
        if (onQueryChangeListener != null && !TextUtils.equals(newText, oldQueryText)) {
            onQueryChangeListener.onQueryTextChange(newText.toString());
        }
        oldQueryText = newText.toString();
    }

    private void onSubmitQuery() {
        CharSequence query = searchSrcTextView.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (onQueryChangeListener == null || !onQueryChangeListener.onQueryTextSubmit(query.toString())) {
                closeSearch();
            }
        }
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /** Shows the search bar with an empty query and the keyboard. */
    public void showSearch() {
        if (searchOpen) {
            return;
        }
        searchSrcTextView.setText(null);
        setVisibility(VISIBLE);
        searchSrcTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchSrcTextView, 0);
        }
        searchOpen = true;
    }

    /** Clears the query (which the listener hears), hides the keyboard and the search bar. */
    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchSrcTextView.setText(null);
        searchSrcTextView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        setVisibility(GONE);
        searchOpen = false;
    }

    /** A click on the menu item opens the search bar. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryChangeListener = listener;
    }
}

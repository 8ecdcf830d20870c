package com.mancj.materialsearchbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for MaterialSearchBar (com.github.mancj:MaterialSearchBar, not served here): a one-line search
 * field whose text can be read and watched.
 */
public class MaterialSearchBar extends FrameLayout {
    private final EditText searchEdit;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setTextColor(Color.BLACK);
        searchEdit.setHintTextColor(Color.GRAY);
        searchEdit.setHint(android.R.string.search_go);
        addView(searchEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The text typed in the search field. */
    public String getText() {
        return searchEdit.getText().toString();
    }

    /** Adds a watcher of the search field's text. */
    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }
}

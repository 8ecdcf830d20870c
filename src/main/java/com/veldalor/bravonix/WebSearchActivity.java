package com.veldalor.bravonix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.ItemActionClickListener;
import app.cache.SearchSubmitListener;

/**
 * Web search: the typed text is searched (Google with SafeSearch) in the in-app browser, from the
 * search button or the keyboard's done key.
 */
public class WebSearchActivity extends AppCompatActivity {
    /** The search address; the encoded query is appended. */
    public static final String SEARCH_URL = "https://www.google.com/search?safe=active&q=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search);
        EditText input = findViewById(R.id.et_search);
        input.setOnEditorActionListener(new SearchSubmitListener(this, input));
        findViewById(R.id.btn_search).setOnClickListener(new ItemActionClickListener(this, 1, input));
    }

    /** Opens the search results for text in WebActivity. */
    public static void openInBrowser(WebSearchActivity activity, String text) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", SEARCH_URL + Uri.encode(text));
        intent.putExtra("showBackBundleKey", true);
        activity.startActivity(intent);
    }
}

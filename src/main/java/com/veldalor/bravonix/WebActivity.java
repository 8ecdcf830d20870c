package com.veldalor.bravonix;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.cache.ActionClickListener;
import app.cache.PaymentWebViewClient;
import app.cache.VideoPosterChromeClient;
import app.device.WebDownloadListener;

/**
 * The in-app web page: help, terms and payment pages. Extras: "url" the page; "showBackBundleKey"
 * an up arrow that closes the screen; "KEY_ALLOWED_DEPTH" how many pages of other sites may follow
 * the start page's site; "code_payment" the payment type that a "pay with a code" button sends
 * (no button without it).
 */
public class WebActivity extends AppCompatActivity {
    public Handler handler;
    /** The start page. */
    public String url;
    /** Pages of other sites opened one after another since the last page of the start site. */
    public int pendingCount;
    public int allowedDepth;
    /** The pending block of an off-site page (PendingAction), or null. */
    public Runnable pendingBlock;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        handler = new Handler();
        url = getIntent().getStringExtra("url");
        allowedDepth = getIntent().getIntExtra("KEY_ALLOWED_DEPTH", 0);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("showBackBundleKey", false));

        int codePayment = getIntent().getIntExtra("code_payment", 0);
        if (codePayment != 0) {
            View codeButton = findViewById(R.id.btn_code_payment);
            codeButton.setVisibility(View.VISIBLE);
            codeButton.setOnClickListener(new ActionClickListener(codePayment, 0, this));
        }

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PaymentWebViewClient(0, this));
        webView.setWebChromeClient(new VideoPosterChromeClient());
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (pendingBlock != null) {
            handler.removeCallbacks(pendingBlock);
        }
        super.onDestroy();
    }
}

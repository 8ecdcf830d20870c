package com.veldalor.bravonix;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.veldalor.bravonix.model.G2App;

import app.cache.G2AppClickListener;
import app.cache.SharedHolder;
import app.cache.SharedState;
import app.device.DeviceUtils;

/**
 * One app's page in the store: logo, name, version, date, description and screenshot, with a download
 * button (progress and cancel while it downloads) and a button that opens the app in the Play store. The
 * app comes from SharedHolder.sharedInstance, where the store list put it.
 */
public class G2AppActivity extends AppCompatActivity {
    public G2App app;
    public long downloadId;
    public Toolbar toolbar;
    public Button downloadButton;
    public View progressLayout;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(SharedHolder.sharedInstance instanceof G2App)) {
            finish();
            return;
        }
        app = (G2App) SharedHolder.sharedInstance;
        setContentView(R.layout.activity_g2_app);

        toolbar = findViewById(R.id.tool_bar_app);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(app.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        ((TextView) findViewById(R.id.tv_app_name)).setText(app.name);
        ((TextView) findViewById(R.id.tv_app_version)).setText(getString(R.string.appVersionSize,
                app.version == null ? "" : app.version, app.size == null ? "" : app.size));
        ((TextView) findViewById(R.id.tv_app_date)).setText(app.date);
        ((TextView) findViewById(R.id.tv_app_text)).setText(app.text);
        ImageView logo = findViewById(R.id.iv_app_logo);
        if (!TextUtils.isEmpty(app.logo)) {
            Picasso.get().load(app.logo).placeholder(R.drawable.app_placeholder).into(logo);
        }
        ImageView screen = findViewById(R.id.iv_app_screen);
        if (!TextUtils.isEmpty(app.screen)) {
            Picasso.get().load(app.screen).into(screen);
        } else {
            screen.setVisibility(View.GONE);
        }

        downloadButton = findViewById(R.id.btn_download);
        progressLayout = findViewById(R.id.ll_progress);
        progressBar = findViewById(R.id.pb_download);
        downloadButton.setOnClickListener(new G2AppClickListener(this, 2));
        findViewById(R.id.btn_cancel_download).setOnClickListener(new G2AppClickListener(this, 0));
        View playButton = findViewById(R.id.btn_open_play);
        if (TextUtils.isEmpty(app.pkg)) {
            playButton.setVisibility(View.GONE);
        } else {
            playButton.setOnClickListener(new G2AppClickListener(this, 1));
        }
        updateDownloadState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (app != null) {
            updateDownloadState();
        }
    }

    /**
     * Shows the download as running while it is still tracked in SharedState.g2AppsById (cancel
     * drops it there) and DownloadManager has not ended it; otherwise the download button is ready
     * again (labelled for a reinstall when the app is installed).
     */
    public void updateDownloadState() {
        boolean downloading = downloadId > 0 && SharedState.g2AppsById != null
                && SharedState.g2AppsById.containsKey(Long.valueOf(downloadId)) && isDownloadRunning();
        if (downloading) {
            progressLayout.setVisibility(View.VISIBLE);
            downloadButton.setText(R.string.downloading3dots);
            downloadButton.setEnabled(false);
        } else {
            downloadId = 0;
            progressLayout.setVisibility(View.GONE);
            boolean installed = !TextUtils.isEmpty(app.pkg) && DeviceUtils.isPackageInstalled(app.pkg);
            downloadButton.setText(installed ? R.string.storeDownloadAgain : R.string.storeDownload);
            downloadButton.setEnabled(true);
        }
    }

    private boolean isDownloadRunning() {
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED;
        } finally {
            cursor.close();
        }
    }
}

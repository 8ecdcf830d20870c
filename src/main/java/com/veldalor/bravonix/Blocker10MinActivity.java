package com.veldalor.bravonix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.veldalor.bravonix.model.EventBlockTimeOver;
import com.veldalor.bravonix.services.AccessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * The screen of a 10-minute block: the time left and the code of the sec line that started it
 * (extra BUNDLE_KEY_SEC_ID). AccessService's BlockerRelaunchTask keeps it in front; back does
 * nothing, and it closes when the block ends (EventBlockTimeOver).
 */
public class Blocker10MinActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView remainingView;
    private TextView secIdView;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showRemaining();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocker10min);
        remainingView = findViewById(R.id.blockerRemaining);
        secIdView = findViewById(R.id.blockerSecId);
        showSecId(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showSecId(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AccessService.tenMinBlockActive) {
            finish();
            return;
        }
        handler.post(tick);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(tick);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The block cannot be left.
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBlockTimeOver event) {
        finish();
    }

    private void showSecId(Intent intent) {
        String secId = intent.getStringExtra("BUNDLE_KEY_SEC_ID");
        secIdView.setText(getString(R.string.blocker10MinSecId, secId == null ? "" : secId));
    }

    private void showRemaining() {
        long left = Math.max(0, AccessService.tenMinBlockEndsAt - SystemClock.elapsedRealtime()) / 1000;
        String time = String.format(Locale.ROOT, "%d:%02d", left / 60, left % 60);
        remainingView.setText(getString(R.string.blocker10MinRemaining, time));
    }
}

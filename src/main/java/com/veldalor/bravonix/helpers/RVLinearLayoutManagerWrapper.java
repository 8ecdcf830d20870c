/*
 * A vertical, non-reversed linear layout manager for the app's RecyclerViews that also turns off
 * predictive item animations.
 */
package com.veldalor.bravonix.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

// LinearLayoutManager that reports exceptions thrown by onLayoutChildren instead of rethrowing them

public class RVLinearLayoutManagerWrapper extends LinearLayoutManager {

    public RVLinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RVLinearLayoutManagerWrapper() {
        // LinearLayoutManager does not use the context.
        super(null, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If the layout pass fails part way, the children stay as laid out so far, and the
            // RecyclerView carries on without a crash.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the predictive pre-layout pass, so
        // onLayoutChildren runs once per layout rather than twice.
        return false;
    }
}

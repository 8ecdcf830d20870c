package com.veldalor.bravonix.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.activity.result.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import q0.O_2;
import q0.U_2;

// LinearLayoutManager that reports exceptions thrown by Z instead of rethrowing them

public class RVLinearLayoutManagerWrapper extends LinearLayoutManager {

    public RVLinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RVLinearLayoutManagerWrapper() {
        // 1 is vertical orientation.
        super(1);
    }

    @Override
    public final void Z(O_2 recycler, U_2 state) {
        try {
            // A failed layout pass is not rethrown, so the RecyclerView keeps running with
            // whatever layout it had.
            super.Z(recycler, state);
        } catch (Exception e) {
            c_2.d(e, e);
        }
    }

    @Override
    public final boolean y0() {
        return false;
    }
}

package com.garravio.android.rtlviewpager;

import android.content.Context;
import android.support.v4.h.at;
import android.util.AttributeSet;

/**
 * This is a subclass of standard {@link android.support.v4.h.at}. In RTL mode it will do things like
 * it should.
 */
public class RTLViewPager extends at {
    private boolean rtlOriented;

    public RTLViewPager(Context context) {
        this(context, null);
    }

    public RTLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRtlOriented(boolean rtlOriented) {
        this.rtlOriented = rtlOriented;
        if (this.rtlOriented && getAdapter() != null) {
            //The initial value of function getCurrentItem() in android.support.v4.h.at is 0
            // As a matter of fact in rtl mode the first page we see is last page of the pager
            //That means that currentItemIndex in rtl mode should be the item count minus one. for a
            // four item pager it should be 3
            setCurrentItem(getAdapter().b()-1);
        } else {
            setCurrentItem(0);
        }
    }
}

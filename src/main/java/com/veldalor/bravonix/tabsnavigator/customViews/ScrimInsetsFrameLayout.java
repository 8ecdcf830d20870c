package com.veldalor.bravonix.tabsnavigator.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * The navigation drawer's root: a FrameLayout that lays its content under the status and navigation bars
 * and draws a translucent scrim over the parts of itself that those bars cover.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {
    private final Drawable insetForeground = new ColorDrawable(Color.argb(0x44, 0, 0, 0));
    private Rect insets;
    private final Rect tempRect = new Rect();

    public ScrimInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, windowInsets) -> {
            insets = new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
            setWillNotDraw(insets.isEmpty());
            ViewCompat.postInvalidateOnAnimation(ScrimInsetsFrameLayout.this);
            return windowInsets.consumeSystemWindowInsets();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (insets == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int saveCount = canvas.save();
        canvas.translate(getScrollX(), getScrollY());
        // top, bottom, left and right strips
        tempRect.set(0, 0, width, insets.top);
        drawScrim(canvas);
        tempRect.set(0, height - insets.bottom, width, height);
        drawScrim(canvas);
        tempRect.set(0, insets.top, insets.left, height - insets.bottom);
        drawScrim(canvas);
        tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
        drawScrim(canvas);
        canvas.restoreToCount(saveCount);
    }

    private void drawScrim(Canvas canvas) {
        if (!tempRect.isEmpty()) {
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);
        }
    }
}

package app.accessibility.task;

import android.view.MotionEvent;
import android.view.View;

import m.K0_2;

/**
 * The appcompat ListPopupWindow.PopupTouchInterceptor that R8 had merged into TouchHandler as its
 * default kind.
 */
public final class TouchHandlerLibraryParts implements View.OnTouchListener {

    public final Object instance;

    public TouchHandlerLibraryParts(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.instance;
                int histIdx = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                K0_2 detail = (K0_2) obj;
                // Touch down inside the showing popup schedules the delayed runnable
                if (histIdx == 0 && detail.D != null && detail.D.isShowing() && x >= 0 && x < detail.D.getWidth() && y >= 0 && y < detail.D.getHeight()) {
                    detail.z.postDelayed(detail.v, 250L);
                    return false;
                }
                // ACTION_UP (1) cancels the callback posted on ACTION_DOWN, so the callback runs
                // only for a press held at least 250 ms.
                if (histIdx == 1) {
                    detail.z.removeCallbacks(detail.v);
                }
                return false;
    }
}

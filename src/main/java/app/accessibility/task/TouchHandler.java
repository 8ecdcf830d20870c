package app.accessibility.task;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.services.AccessService;

import m.K0_2;

/**
 * Touch listener whose instance is cast by kind: AccessService for kinds 0 and 1, and K0_2
 * otherwise.
 */
public final class TouchHandler implements View.OnTouchListener {

    public final int kind;
    public final Object instance;

    public TouchHandler(int kind, Object obj) {
        this.instance = obj;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AccessService service;
        Object obj = this.instance;
        switch (this.kind) {
            case 0:
                if (motionEvent.getAction() == 1 && (service = (AccessService) obj).currentBlock != null) {
                    Toast.makeText(App.context, ((AccessService) obj).getString(R.string.accessBlocked) + " (" + service.currentBlock.id + ")", Toast.LENGTH_LONG).show();
                }
                // Returning true consumes every touch, so nothing under this view receives it. The
                // toast fires only on ACTION_UP (1) while a block is current.
                return true;

            case 1:
                if (motionEvent.getAction() == 1 && (service = (AccessService) obj).currentBlock != null) {
                    // Kind 1 always shows the fixed id 30000 rather than the block's id.
                    Toast.makeText(App.context, ((AccessService) obj).getString(R.string.accessBlocked) + " (30000)", Toast.LENGTH_LONG).show();
                }
                return true;

            default:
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
}

package app.accessibility.task;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.services.AccessService;

/**
 * Touch listener on the service's block overlay: kinds 0 and 1 cast instance to AccessService,
 * and other kinds pass every touch through.
 */
public final class TouchHandler implements View.OnTouchListener {

    public final int kind;
    public final Object instance;

    public TouchHandler(int kind, Object instance) {
        this.instance = instance;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AccessService service;
        Object obj = this.instance;
        switch (this.kind) {
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && (service = (AccessService) obj).currentBlock != null) {
                    Toast.makeText(App.context, service.getString(R.string.accessBlocked) + " (" + service.currentBlock.id + ")", Toast.LENGTH_LONG).show();
                }
                // Returning true consumes every touch, so nothing under this view receives it. The
                // toast fires only on ACTION_UP while a block is current.
                return true;

            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && (service = (AccessService) obj).currentBlock != null) {
                    // Kind 1 always shows the fixed id 30000 rather than the block's id.
                    Toast.makeText(App.context, service.getString(R.string.accessBlocked) + " (30000)", Toast.LENGTH_LONG).show();
                }
                return true;

            default:
                return false;
        }
    }
}

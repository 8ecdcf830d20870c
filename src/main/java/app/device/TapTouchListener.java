package app.device;

/**
 * Tap state of a touch listener. TaskRunnable kind 28 clears tapPending once the tap window has
 * passed.
 */
public final class TapTouchListener {
    /** True from a tap until the delayed reset runs. */
    public boolean tapPending;
}

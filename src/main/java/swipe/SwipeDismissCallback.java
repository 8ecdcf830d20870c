package swipe;

import app.compat.DispatchRunnable;

import app.tasks.DragCallback;

import core.ViewTagCache;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends DragCallback {

  public SwipeDismissCallback(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  public final SwipeDismissBehavior behavior;

  /**
   * The left edge at capture time. Every offset, clamp and settle target is measured from it.
   */
  public int initialLeft;

  // -1 while no pointer has captured the view
  public int activePointerId = -1;

  @Override
  public final boolean tryCaptureView(View child, int pointerId) {
    // Only the pointer that already drags (or any, if none does) may capture, and only views the behavior accepts.
    return (activePointerId == -1 || activePointerId == pointerId) && behavior.r(child);
  }

  /**
   * The saved pointer then stops other pointers from capturing the view until it is released.
   */
  @Override
  public final void onViewCaptured(View capturedChild, int activePointerId) {
    this.activePointerId = activePointerId;
    initialLeft = capturedChild.getLeft();

    // Now that we're dragging a view prevent any parents from intercepting touch events
    ViewParent parent = capturedChild.getParent();
    // behavior.c is true only while this call runs.
    if (parent != null) {
      behavior.c = true;
      parent.requestDisallowInterceptTouchEvent(true);
      behavior.c = false;
    }
  }

  @Override
  public final void onViewDragStateChanged(int state) {}

  /**
   * Example: width 200, e = 0.1 and f = 0.6 give distances of 20 and 120. A drag of 70 then gives
   * alpha 1 - 50/100 = 0.5.
   */
  @Override
  public final void onViewPositionChanged(View child, int left, int top) {
    float startAlphaSwipeDistance = child.getWidth() * behavior.e;
    float endAlphaSwipeDistance = child.getWidth() * behavior.f;
    float distance = Math.abs(left - initialLeft);
    if (distance <= startAlphaSwipeDistance) {
      child.setAlpha(1);
    } else if (distance >= endAlphaSwipeDistance) {
      child.setAlpha(0);
    } else {
      // Linear fade between the two distances, clamped to [0, 1].
      float alphaRange = endAlphaSwipeDistance - startAlphaSwipeDistance;
      float alphaValue = 1 - ((distance - startAlphaSwipeDistance) / alphaRange);
      float clampedAlpha = Math.min(Math.max(0, alphaValue), 1);
      child.setAlpha(clampedAlpha);
    }
  }

  /**
   * dismiss stays true only when the view settles a full width away from initialLeft.
   */
  @Override
  public final void onViewReleased(View releasedChild, float xvel, float yvel) {
    // Reset the active pointer ID
    activePointerId = -1;

    int width = releasedChild.getWidth();
    boolean dismiss = true;

    int targetLeft;

    decide: {
      // A fling against the allowed direction snaps the view back, even if it was dragged far.
      if (xvel != 0) {
        WeakHashMap tagCache = ViewTagCache.cache;
        boolean isRtl = releasedChild.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Swipe directions: 0 start to end, 1 end to start, 2 any.
        int swipeDirection = behavior.d;
        boolean allowed;
        if (swipeDirection == 2) {
          allowed = true;
        } else if (swipeDirection == 0) {
          allowed = isRtl ? xvel < 0 : xvel > 0;
        } else if (swipeDirection == 1) {
          allowed = isRtl ? xvel > 0 : xvel < 0;
        } else {
          allowed = false;
        }
        if (!allowed) {
          targetLeft = initialLeft;
          dismiss = false;
          break decide;
        }
      } else {
        // Without horizontal velocity, dismiss once the view moved at least half its width.
        int offset = releasedChild.getLeft() - initialLeft;
        // Example: width 301 gives round(150.5) = 151, so a drag of 150 snaps back.
        int threshold = Math.round(releasedChild.getWidth() * 0.5F);
        if (Math.abs(offset) < threshold) {
          targetLeft = initialLeft;
          dismiss = false;
          break decide;
        }
      }
      // A negative velocity always goes one width left. Otherwise the side the view is on decides,
      // and no movement goes right.
      if (xvel < 0) {
        targetLeft = initialLeft - width;
      } else if (releasedChild.getLeft() >= initialLeft) {
        targetLeft = initialLeft + width;
      } else {
        targetLeft = initialLeft - width;
      }
    }

    // Settle the view and post the follow-up work for the result.
    if (behavior.a.q(targetLeft, releasedChild.getTop())) {
      // The follow-up is posted only when the settle call returns true.
      DispatchRunnable runnable = new DispatchRunnable(behavior, releasedChild, dismiss);
      WeakHashMap tagCache = ViewTagCache.cache;
      releasedChild.postOnAnimation(runnable);
    } else if (dismiss && behavior.b != null) {
      // Already at the target: nothing to settle, so the dismiss is reported now.
      behavior.b.a(releasedChild);
    }
  }

  /**
   * The view can travel at most one width, and only on the allowed side. Example: initialLeft 0,
   * width 200 and direction 0 in LTR give the range [0, 200].
   */
  @Override
  public final int clampViewPositionHorizontal(View child, int left) {
    int min;
    int max;

    WeakHashMap tagCache = ViewTagCache.cache;
    boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    if (behavior.d == 0) {
      if (isRtl) {
        min = initialLeft - child.getWidth();
        max = initialLeft;
      } else {
        min = initialLeft;
        max = initialLeft + child.getWidth();
      }
    } else if (behavior.d == 1) {
      if (isRtl) {
        min = initialLeft;
        max = initialLeft + child.getWidth();
      } else {
        min = initialLeft - child.getWidth();
        max = initialLeft;
      }
    } else {
      min = initialLeft - child.getWidth();
      max = initialLeft + child.getWidth();
    }
    return Math.min(Math.max(min, left), max);
  }

  /**
   * The top is always kept, so the view moves only horizontally.
   */
  @Override
  public final int clampViewPositionVertical(View child, int top) {
    return child.getTop();
  }

  @Override
  public final int getViewHorizontalDragRange(View child) {
    return child.getWidth();
  }

}

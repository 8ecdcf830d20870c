/*
 * Gathers one-line static wrappers that forward straight to Android view, drawable, theme,
 * context, bundle and interpolator calls, returning whatever the platform call returns. None of
 * them keeps state or checks its arguments, so a null receiver fails with NullPointerException and
 * platform exceptions pass through unchanged. The class is abstract and has only static members,
 * so it is used without instances.
 */
package viewcompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.core.widget.NestedScrollView;

import buttons.TintButton;

import checkbox.TintCheckBox;

import java.io.File;
import java.io.IOException;

import shared.TintedCheckedTextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static wrappers around view, drawable, context and bundle calls.
 */
public abstract class ViewCompatHelper {

    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }

    /**
     * Resolves the drawable with the context's current theme; an unknown id throws
     * Resources.NotFoundException.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static ColorFilter getColorFilter(Drawable drawable) {
        return drawable.getColorFilter();
    }

    /**
     * Fills the caller's Outline in place rather than returning a new one.
     */
    public static void getOutline(Drawable drawable, Outline outline) {
        drawable.getOutline(outline);
    }

    /**
     * Applies a single tint color; setTintList below takes a state list instead.
     */
    public static void setTint(Drawable drawable, int tintColor) {
        drawable.setTint(tintColor);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    /**
     * The mode decides how the tint color is blended with the drawable's pixels.
     */
    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    /**
     * Coordinates are in the drawable's own bounds space, such as the touch point for a ripple.
     */
    public static void setHotspot(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    public static void setHotspotBounds(Drawable drawable, int left, int top, int right,
            int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    public static void setImageTintList(ImageView imageView, ColorStateList
            tintList) {
        imageView.setImageTintList(tintList);
    }

    public static void setImageTintMode(ImageView imageView,
            PorterDuff.Mode tintMode) {
        imageView.setImageTintMode(tintMode);
    }

    public static ColorStateList getImageTintList(ImageView imageView) {
        return imageView.getImageTintList();
    }

    public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
        return imageView.getImageTintMode();
    }

    /**
     * Returns the Resources that the theme was created from.
     */
    public static Resources getResources(Resources.Theme t) {
        return t.getResources();
    }

    /**
     * One overload asks a live drawable and the other asks its constant state whether applyTheme
     * has anything to resolve.
     */
    public static boolean canApplyTheme(Drawable drawable) {
        return drawable.canApplyTheme();
    }

    public static void applyTheme(Drawable drawable, Resources.Theme t) {
        drawable.applyTheme(t);
    }

    public static boolean canApplyTheme(Drawable.ConstantState constantState) {
        return constantState.canApplyTheme();
    }

    /**
     * Exceptions from the parser propagate unchanged to the caller.
     */
    public static void inflate(Drawable drawable, Resources res,
            XmlPullParser parser, AttributeSet attrs, Resources.Theme t)
            throws XmlPullParserException, IOException {
        drawable.inflate(res, parser, attrs, t);
    }

    /**
     * Makes the same call as getOutline above.
     */
    public static void getOutlineCompat(Drawable drawable, Outline outline) {
        drawable.getOutline(outline);
    }

    /**
     * The return type is Object, so callers must cast to MediaDescription.Builder before use.
     */
    public static Object createMediaDescriptionBuilder() {
        return new MediaDescription.Builder();
    }

    /**
     * The nested scroll wrappers pass the child's events to the parent unchanged, and the parent's
     * return values report whether it accepted or consumed them.
     */
    public static void stopNestedScroll(ViewParent viewParent, ViewGroup view) {
      viewParent.onStopNestedScroll(view);
    }

    public static boolean onNestedFling(ViewParent viewParent, ViewGroup view, float velocityX, float velocityY, boolean consumed) {
        return viewParent.onNestedFling(view, velocityX, velocityY, consumed);
    }

    public static boolean onNestedPreFling(ViewParent viewParent, ViewGroup view, float velocityX, float velocityY) {
        return viewParent.onNestedPreFling(view, velocityX, velocityY);
    }

    /**
     * The parent writes the distances it consumed into consumed[0] and consumed[1], so callers
     * pass an array of at least two ints.
     */
    public static void onNestedPreScroll(ViewParent viewParent, ViewGroup view, int dx, int dy, int[] consumed) {
        viewParent.onNestedPreScroll(view, dx, dy, consumed);
    }

    public static void onNestedScroll(ViewParent viewParent, ViewGroup target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void onNestedScrollAccepted(ViewParent viewParent, View child, ViewGroup target, int axes) {
        viewParent.onNestedScrollAccepted(child, target, axes);
    }

    /**
     * The parent must return true here to receive the later accepted, scroll and fling calls for
     * this gesture.
     */
    public static boolean onStartNestedScroll(ViewParent viewParent, View child, ViewGroup target, int nestedScrollAxes) {
        return viewParent.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    /**
     * Makes the container query its outline provider again.
     */
    public static void invalidateOutline(ActionBarContainer container) {
        container.invalidateOutline();
    }

    /**
     * Builds a cubic Bezier curve from (0,0) to (1,1) with the two given control points.
     */
    public static Interpolator createInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    /**
     * The path must start at (0,0) and end at (1,1), or PathInterpolator throws
     * IllegalArgumentException.
     */
    public static Interpolator createInterpolator(Path path) {
        return new PathInterpolator(path);
    }

  /**
   * The tint setters and getters below call the view's own methods directly, for checked text
   * views, compound buttons and check boxes.
   */
  public static void setCheckMarkTintList(TintedCheckedTextView arrowDrawableWrapper, ColorStateList colorStateList) {
      arrowDrawableWrapper.setCheckMarkTintList(colorStateList);
  }
  public static void setCheckMarkTintMode(TintedCheckedTextView arrowDrawableWrapper, PorterDuff.Mode mode) {
      arrowDrawableWrapper.setCheckMarkTintMode(mode);
  }
  public static void setButtonTintList(CompoundButton compoundButton, ColorStateList colorStateList) {
      compoundButton.setButtonTintList(colorStateList);
  }
  public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
      compoundButton.setButtonTintMode(mode);
  }
  public static boolean getClipToPadding(NestedScrollView nestedScrollView) {
      return nestedScrollView.getClipToPadding();
  }
  public static ColorStateList getButtonTintList(TintCheckBox checkBox) {
      return checkBox.getButtonTintList();
  }
  public static PorterDuff.Mode getButtonTintMode(TintButton button) {
      return button.getButtonTintMode();
  }
  /**
   * Bundle stores the size under the key and replaces any earlier value stored for it.
   */
  public static final void putSize(Bundle bundle, String key, Size size) {
      bundle.putSize(key, size);
  }
  public static final void putSizeF(Bundle bundle, String key, SizeF size) {
      bundle.putSizeF(key, size);
  }
  /**
   * Files in this directory are left out of automatic backup.
   */
  public static final File getNoBackupFilesDir(Context context) {
      File noBackupFilesDir = context.getNoBackupFilesDir();
      return noBackupFilesDir;
  }

}

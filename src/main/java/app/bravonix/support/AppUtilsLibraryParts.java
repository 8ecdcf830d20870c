package app.bravonix.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.emoji2.text.u_2;
import androidx.lifecycle.m_2;

import app.holder.ShapeAppearance;
import app.time.TimeSource;

import cardview.CardViewImpl;
import cardview.CornerPolicy;
import cardview.ShapeModel;

import checks.Checks;

import com.google.firebase.components.ComponentRegistrar;

import components.Component;

import events.MessageSink;

import factory.ObjectFactory;

import fonts.ItemHolder;

import hooks.LifecycleHook;

import http.DownloadCall;
import http.DownloadListener2;

import input.EditorConnection;

import logging.LogRepository;
import logging.NopLogger;

import loggers.Level2;
import loggers.LogAppender;
import loggers.LogHandle;
import loggers.LogHandleFactory;

import menu.Constructor2;
import menu.MenuFreezer;

import navigation.BackStackEntry;
import navigation.Destination;
import navigation.ViewModelStoreSource;

import pools.Pool;

import scheduling.Constraint;
import scheduling.DelayConfig;
import scheduling.PriorityConfigs;

import settings.SettingsListener;

import sinks.LoggerSink;

import styles.Styleable;

import text.StringUtils;

import transport.Priority;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Library internals (EventBus AndroidLogger, log4j, Gson, androidx transition and emoji2, Material,
 * navigation, DataTransport, Crashlytics, TypefaceCompat, Firebase components) that R8 had merged into
 * AppUtils.
 */
public class AppUtilsLibraryParts implements LogRepository, MessageSink, SettingsListener, LoggerSink, Pool, ObjectFactory, DownloadListener2, Constructor2, LifecycleHook, TimeSource {
    /**
     * Holds the reflective lookup result; it stays null after a failed lookup.
     */
    public static Method setFrameMethod;
    /**
     * Set once the lookup has been tried, so a failed lookup is never repeated.
     */
    public static boolean setFrameLookupDone;
    public static Field viewFlagsField;
    public static boolean viewFlagsLookupDone;
    /**
     * Cleared after the first NoSuchMethodError; from then on plain alpha is used with no retry.
     */
    public static boolean transitionAlphaSupported = true;

    /**
     * Deletes text around the cursor; when emoji spans are touched, the whole spans are removed.
     */
    public static boolean deleteCompat(final EditorConnection connection, final Editable editable, final int beforeLength, final int afterLength, final boolean inCodePoints) {
        // Null text or a negative length deletes nothing and returns false.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);
            // Works only on a collapsed cursor; a selection or a missing cursor returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int start;
                int end;
                if (inCodePoints) {
                    // Step back over whole code points; a broken surrogate pair gives -1
                    int remaining = Math.max(beforeLength, 0);
                    final int length = editable.length();
                    start = selectionStart;
                    // A cursor outside the text marks the start as broken with -1.
                    if (start < 0 || length < start || remaining < 0) {
                        start = -1;
                    } else {
                        boolean waitingHighSurrogate = false;
                        // Example: with the cursor after "a" plus a surrogate pair and
                        // beforeLength 1, the low half sets the wait flag. The high half then uses
                        // up the count, so start moves back two chars.
                        while (remaining != 0) {
                            start--;
                            if (start < 0) {
                                // Running out of text stops at 0, unless a low surrogate is still
                                // waiting for its high half.
                                start = waitingHighSurrogate ? -1 : 0;
                                break;
                            }
                            final char charAt = editable.charAt(start);
                            if (waitingHighSurrogate) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    start = -1;
                                    break;
                                }
                                remaining--;
                                waitingHighSurrogate = false;
                            } else if (!Character.isSurrogate(charAt)) {
                                remaining--;
                            } else if (Character.isHighSurrogate(charAt)) {
                                start = -1;
                                break;
                            } else {
                                waitingHighSurrogate = true;
                            }
                        }
                    }
                    // Step forward over whole code points; a broken surrogate pair gives -1
                    int remainingAfter = Math.max(afterLength, 0);
                    final int length2 = editable.length();
                    end = selectionEnd;
                    if (end < 0 || length2 < end || remainingAfter < 0) {
                        end = -1;
                    } else {
                        boolean waitingLowSurrogate = false;
                        while (remainingAfter != 0) {
                            // Reaching the end stops at the text length, unless a high surrogate
                            // is still waiting for its low half.
                            if (end >= length2) {
                                end = waitingLowSurrogate ? -1 : length2;
                                break;
                            }
                            final char charAt = editable.charAt(end);
                            if (waitingLowSurrogate) {
                                if (!Character.isLowSurrogate(charAt)) {
                                    end = -1;
                                    break;
                                }
                                remainingAfter--;
                                end++;
                                waitingLowSurrogate = false;
                            } else if (!Character.isSurrogate(charAt)) {
                                remainingAfter--;
                                end++;
                            } else if (Character.isLowSurrogate(charAt)) {
                                end = -1;
                                break;
                            } else {
                                end++;
                                waitingLowSurrogate = true;
                            }
                        }
                    }
                    // A broken pair on either side cancels the whole deletion, not just that side.
                    if (start == -1 || end == -1) {
                        return false;
                    }
                }
                else {
                    // Char mode clamps to the text bounds instead of failing. Example: cursor 2
                    // and beforeLength 5 gives start 0.
                    start = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Text is deleted only when a u_2 span overlaps the range; with none, nothing
                // changes and false is returned.
                final u_2[] spans = editable.getSpans(start, end, u_2.class);
                if (spans != null && spans.length > 0) {
                    for (final u_2 span : spans) {
                        final int spanStart = editable.getSpanStart(span);
                        final int spanEnd = editable.getSpanEnd(span);
                        // The range grows to cover each overlapping span completely, so no span is
                        // left cut in half.
                        start = Math.min(spanStart, start);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamped again so the delete stays inside the text.
                    final int max = Math.max(start, 0);
                    final int min = Math.min(end, editable.length());
                    connection.beginBatchEdit();
                    editable.delete(max, min);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the resource is absent. Caching is turned off, so each call opens a new
     * connection. Any failure is rethrown unwrapped.
     */
    public static InputStream getResourceStream(final String path) {
        try {
            final ClassLoader classLoader = AppUtils.class.getClassLoader();
            if (classLoader == null) {
                // Without a class loader the system loader is used.
                return ClassLoader.getSystemResourceAsStream(path);
            }
            final URL resource = classLoader.getResource(path);
            if (resource == null) {
                return null;
            }
            final URLConnection connection = resource.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Example mapping: FINEST 300 and FINER 400 give 2; FINE 500 and CONFIG 700 give 3; INFO 800
     * gives 4; WARNING 900 gives 5; SEVERE 1000 and above give 6.
     */
    public static int toAndroidLogPriority(final Level level) {
        final int intValue = level.intValue();
        if (intValue < 800) {
            if (intValue < 500) {
                return 2;
            }
            return 3;
        }
        else {
            if (intValue < 900) {
                return 4;
            }
            if (intValue < 1000) {
                return 5;
            }
            return 6;
        }
    }

    private final void ignoreError(final DownloadCall call, final Throwable error) {
    }

    /**
     * A styleResId of 0 is rejected before any attribute is read, and missing dimensions default
     * to 0. Attribute indexes are 0 left, 2 top, 1 right and 3 bottom.
     */
    public static AppUtils createItemStyle(final Context context, final int styleResId) {
        Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        final TypedArray array = context.obtainStyledAttributes(styleResId, Styleable.calendarItem);
        final int insetLeft = array.getDimensionPixelOffset(0, 0);
        final int insetTop = array.getDimensionPixelOffset(2, 0);
        final int insetRight = array.getDimensionPixelOffset(1, 0);
        final int insetBottom = array.getDimensionPixelOffset(3, 0);
        final Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        final ColorStateList backgroundColor = android.support.v4.media.session.a_2.w(context, array, 4);
        final ColorStateList textColor = android.support.v4.media.session.a_2.w(context, array, 9);
        final ColorStateList strokeColor = android.support.v4.media.session.a_2.w(context, array, 7);
        final int strokeWidth = array.getDimensionPixelSize(8, 0);
        final ShapeAppearance shapeAppearance = ShapeModel.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0), new CornerPolicy(0));
        final ShapeModel shapeModel = new ShapeModel(shapeAppearance);
        // Recycled only after every value, including both shape ids, has been read.
        array.recycle();
        return new AppUtils(backgroundColor, textColor, strokeColor, strokeWidth, shapeModel, insets);
    }

    /**
     * Each entry gets a new random UUID, so entries for the same destination stay distinct.
     */
    public static BackStackEntry createBackStackEntry(final Context context, final Destination destination, final Bundle arguments, final m_2 hostLifecycleState, final ViewModelStoreSource viewModelStoreSource) {
        final String id = UUID.randomUUID().toString();
        return new BackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreSource, id, null);
    }

    public boolean accepts(final CharSequence text) {
        return false;
    }

    /**
     * Builds a new list, so changing it leaves the registrar's own list untouched.
     */
    public List<Component> getComponentsList(final ComponentRegistrar registrar) {
        final ArrayList<Component> list = new ArrayList<>();
        for (final Component component : (List<Component>) registrar.getComponents()) {
            list.add(component);
        }
        return list;
    }

    public void setLeftTopRightBottom(final View view, final int left, final int top, final int right, final int bottom) {
        // The lookup runs at most once; if it failed, the method stays null and the call does
        // nothing.
        if (!AppUtils.setFrameLookupDone) {
            try {
                // View.setFrame is hidden, so it is looked up once by reflection
                (AppUtils.setFrameMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)).setAccessible(true);
            }
            catch (NoSuchMethodException ex) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", ex);
            }
            AppUtils.setFrameLookupDone = true;
        }
        final Method setFrameMethod = AppUtils.setFrameMethod;
        if (setFrameMethod != null) {
            try {
                setFrameMethod.invoke(view, left, top, right, bottom);
            }
            catch (IllegalAccessException ignored) {
                // An access failure skips the move silently.
                return;
            }
            catch (InvocationTargetException ex) {
                // An exception thrown inside setFrame surfaces as its cause wrapped in a
                // RuntimeException.
                throw new RuntimeException(ex.getCause());
            }
        }
    }

    public void setTransitionAlpha(final View view, final float alpha) {
        if (AppUtils.transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            }
            catch (NoSuchMethodError ignored) {
                AppUtils.transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    public void setTransitionVisibility(final View view, final int visibility) {
        // mViewFlags is looked up once; if the field is absent, the call does nothing at all.
        if (!AppUtils.viewFlagsLookupDone) {
            try {
                (AppUtils.viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
            }
            catch (NoSuchFieldException ignored) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            AppUtils.viewFlagsLookupDone = true;
        }
        final Field viewFlagsField = AppUtils.viewFlagsField;
        if (viewFlagsField != null) {
            try {
                // Replace the visibility bits of the view flags
                viewFlagsField.setInt(view, (viewFlagsField.getInt(view) & 0xFFFFFFF3) | visibility);
            }
            catch (IllegalAccessException ignored) {}
        }
    }

    /**
     * Recurses up to the root first, so outer offsets are applied outermost. Each level subtracts
     * its parent's scroll and adds its own position. Example: left 10 inside a parent scrolled by
     * 4 shifts x by 6.
     */
    public void transformMatrixToGlobal(final View view, final Matrix matrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            final View parentView = (View)parent;
            this.transformMatrixToGlobal(parentView, matrix);
            matrix.preTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
        }
        matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
        final Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    /**
     * Same walk as transformMatrixToGlobal, but post-applied with opposite signs. A view matrix
     * that cannot be inverted is skipped.
     */
    public void transformMatrixToLocal(final View view, final Matrix matrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            final View parentView = (View)parent;
            this.transformMatrixToLocal(parentView, matrix);
            matrix.postTranslate((float)parentView.getScrollX(), (float)parentView.getScrollY());
        }
        matrix.postTranslate((float)(-view.getLeft()), (float)(-view.getTop()));
        final Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            final Matrix inverted = new Matrix();
            if (viewMatrix.invert(inverted)) {
                matrix.postConcat(inverted);
            }
        }
    }

    @Override
    public Object construct() {
        // Type 10 gives a TreeMap and 11 a TreeSet; any other type gives an ArrayList.
        switch (this.type) {
            case 10: {
                return new TreeMap<>();
            }
            case 11: {
                return new TreeSet<>();
            }
            default: {
                return new ArrayList<>();
            }
        }
    }

    @Override
    public LogHandle getLogger(final String name) {
        return new NopLogger(this, name);
    }

    @Override
    public void onUpdate(final int first, final int second, final int third, final boolean flag) {
    }

    @Override
    public void onCloseMenu(final MenuFreezer menu, final boolean allMenusAreClosing) {
    }

    @Override
    public void reset() {
    }

    /**
     * Level.OFF is never printed, and every message goes under the tag EventBus.
     */
    @Override
    public void log(final Level level, final String message) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", message);
        }
    }

    @Override
    public void onMessage(final String message) {
    }

    /**
     * Elapsed realtime includes deep sleep and does not move when the wall clock is changed.
     */
    @Override
    public long elapsedTimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Builds one DelayConfig per priority. DEFAULT gets 30000 ms (30 s) and 86400000 ms (24 h),
     * and HIGHEST gets 1000 ms and 24 h. VERY_LOW gets 24 h and 24 h, plus the unmetered network
     * and device idle constraints.
     */
    @Override
    public Object get() {
        final CardViewImpl clock = new CardViewImpl(28, false);
        final HashMap<Priority, DelayConfig> map = new HashMap<>();
        final Priority defaultPriority = Priority.DEFAULT;
        final Set flags = Collections.EMPTY_SET;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(defaultPriority, new DelayConfig(30000L, 86400000L, flags));
        final Priority highestPriority = Priority.HIGHEST;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(highestPriority, new DelayConfig(1000L, 86400000L, flags));
        final Priority veryLowPriority = Priority.VERY_LOW;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        final Constraint[] constraints = {Constraint.NETWORK_UNMETERED, Constraint.DEVICE_IDLE};
        final Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(constraints)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(veryLowPriority, new DelayConfig(86400000L, 86400000L, idleFlags));
        // Every Priority constant needs an entry here; a constant without one makes this throw.
        if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new PriorityConfigs(clock, map);
    }

    @Override
    public boolean onOpenSubMenu(final MenuFreezer menu) {
        return false;
    }

    @Override
    public void setLevel(final Level2 level) {
    }

    @Override
    public void addAppender(final LogAppender appender) {
    }

    @Override
    public boolean isEnabled(final int level) {
        return true;
    }

    @Override
    public LogHandle getLoggerWithFactory(final String name, final LogHandleFactory factory) {
        return new NopLogger(this, name);
    }

    /**
     * Example: 2000 frames keep indexes 0 to 511 and 1488 to 1999. An array of up to 1024 frames
     * is returned as the same object.
     */
    @Override
    public StackTraceElement[] trimStackTrace(final StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        // Keep the first and the last 512 frames
        final StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public Level2 getLevel() {
        return Level2.DEFAULT;
    }

    /**
     * Throws ClassCastException unless the item is an ItemHolder.
     */
    @Override
    public int getWeight(final Object item) {
        return ((ItemHolder) item).weight;
    }

    @Override
    public boolean isItalic(final Object item) {
        return ((ItemHolder) item).italic;
    }

    @Override
    public LogHandle getRootLogger() {
        return new NopLogger(this, "root");
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void onBoundsChanged(final int left, final int top, final int right, final int bottom) {
    }

    /**
     * Same as log(level, message), with the error's stack trace appended after a line break.
     */
    @Override
    public void log(final Level level, final String message, final Throwable error) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", StringUtils.appendLine(message, "\n").append(Log.getStackTraceString(error)).toString());
        }
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES. NameNotFoundException reaches the caller when the
     * package is not installed.
     */
    public Signature[] getSignatures(final PackageManager packageManager, final String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Shares the support flag with setTransitionAlpha, so one failure switches both to plain
     * alpha.
     */
    public float getTransitionAlpha(final View view) {
        if (AppUtils.transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            }
            catch (NoSuchMethodError ignored) {
                AppUtils.transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    // Lets a checked exception pass through a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged, checked or not.
        // The RuntimeException return type exists only so callers can write throw rethrow(...) and
        // satisfy the compiler.
        throw (T) thrown;
    }

    /**
     * The library roles' constructors.
     */
    static class AppUtils {
        public int type;

        /**
         * The boolean is ignored in both two-argument constructors; only parameter order tells them
         * apart.
         */
        public AppUtils(boolean flag, int type) {
            this.type = type;
        }

        public AppUtils(int type) {
            // Type 14 keeps its id, every other id ends up as 1
            this(false, type == 14 ? 14 : 1);
        }

        /**
         * Type 17 marks a style instance. Each inset side is passed to checkNonNegative.
         */
        public AppUtils(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeModel shapeModel, Rect insets) {
            this.type = 17;
            Checks.checkNonNegative(insets.left);
            Checks.checkNonNegative(insets.top);
            Checks.checkNonNegative(insets.right);
            Checks.checkNonNegative(insets.bottom);
        }
    }
}

package cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.L_2;
import androidx.lifecycle.N_2;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.veldalor.bravonix.R;
import app.holder.CardRef;
import app.bravonix.support.AppUtils;
import app.time.TimeSource;
import settings.AppSettings;
import settings.Flags;
import settings.MaxAttempts;
import settings.SettingsParser;
import download.DownloadListener2;
import messaging.MessageSink;
import factory.ObjectFactory;
import supply.Supplier;
import hooks.LifecycleHook;
import profile.ProfileHolder;
import callbacks.ProfileCallback;
import roundrect.ColorStateListener;
import executor.SingleThreadExecutor;
import logging.LoggerAdapter;
import fetch.SettingsListener;
import fetch.Result;
import json.JsonSource;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Library internals (androidx CardView, Crashlytics, Gson, DataTransport, lifecycle, preference and
 * Material) that R8 had merged into CardViewImpl.
 */
public class CardViewImplLibraryParts implements SettingsParser, MessageSink<Serializable>, ObjectFactory,
        Supplier, DownloadListener2, LifecycleHook, N_2, ProfileHolder,
        ProfileCallback, ColorStateListener, TimeSource, SettingsListener
{
    public static CardViewImpl sharedInstance;

    /**
     * Ignores parseSource, so every call builds the same defaults, with a timestamp of 3,600,000
     * ms (one hour) past the current time.
     */
    public static AppSettings createDefaultPolicy(JsonSource parseSource) {
        MaxAttempts macAttempts = new MaxAttempts(8);
        Flags flags = new Flags(true, false);
        long timestamp = System.currentTimeMillis() + 3600000;
        return new AppSettings(timestamp, macAttempts, flags, 10.0, 1.2, 60);
    }

    public void setShadowEnabled(boolean b) {}

    public void setCornerEnabled(boolean b) {}

    /**
     * Raises the card's minimum height and width to what the drawable needs but never lowers them,
     * then applies the drawable's padding as shadow padding. cardView.drawable must already be a
     * q.d.
     */
    public void updateCardPadding(CardRef cardView) {
        Rect rect = new Rect();
        ((q.d) cardView.drawable).getPadding(rect);
        // Rounds up, so a fractional minimum such as 31.2 becomes 32.
        int i = (int) Math.ceil(getMinHeight(cardView));
        int widthScale = (int) Math.ceil(getMinWidth(cardView));
        CardView card = (CardView) cardView.view;
        if (i > card.c) {
            CardView.b(card, i);
        }
        if (widthScale > card.d) {
            CardView.c(card, widthScale);
        }
        cardView.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public Object createCollection() {
        // Mode 10 gives an insertion-ordered map, 11 an insertion-ordered set, and any other mode
        // a sorted concurrent map.
        switch (mode) {
            case 10:
                return new LinkedHashMap<>();
            case 11:
                return new LinkedHashSet<>();
            default:
                return new ConcurrentSkipListMap<>();
        }
    }

    @Override
    public L_2 a(Class cls) {
        return new k0.o_2();
    }

    @Override
    public Object createHandler() {
        return new LoggerAdapter();
    }

    @Override
    public float getMinWidth(CardRef cardView) {
        q.d roundRectDrawable = (q.d) cardView.drawable;
        float firstOffset = roundRectDrawable.h;
        float cornerRadius = roundRectDrawable.f;
        float secondOffset = roundRectDrawable.a;
        // Width scales h by 1.5 where height does not. With h = 4, f = 8, a = 1: content = max(4,
        // 3 + 9) * 2 = 24, result = (6 + 1) * 2 + 24 = 38.
        float content = Math.max(firstOffset, firstOffset * 1.5F / 2.0F + (cornerRadius + secondOffset)) * 2.0F;
        return (roundRectDrawable.h * 1.5F + secondOffset) * 2.0F + content;
    }

    @Override
    public void onMessage(int arg, Serializable payload) {}

    @Override
    public void setRadius(CardRef cardView, float radius) {
        q.d drawable = (q.d) cardView.drawable;
        // Rejects a negative radius before touching the drawable.
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // Rounds half up: 2.4 becomes 2 and 2.5 becomes 3.
        float radius2 = (float)((int) (radius + 0.5f));
        // Only a changed value sets l and redraws, but padding is still recomputed below.
        if (drawable.f != radius2) {
            drawable.f = radius2;
            drawable.l = true;
            drawable.invalidateSelf();
        }
        updateCardPadding(cardView);
    }

    @Override
    public void setMaxElevation(CardRef cardView, float maxElevation) {
        q.d drawable = (q.d) cardView.drawable;
        // Passes the current j unchanged as the first argument, so only the second value is new.
        drawable.c(drawable.j, maxElevation);
        updateCardPadding(cardView);
    }

    @Override
    public long timeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Object get() {
        // Each call creates a new executor backed by its own single thread.
        return new SingleThreadExecutor(1, Executors.newSingleThreadExecutor());
    }

    @Override
    public float getRadius(CardRef cardView) {
        return ((q.d) cardView.drawable).h;
    }

    @Override
    public float getMaxElevation(CardRef cardView) {
        return ((q.d) cardView.drawable).j;
    }

    @Override
    public void onReady() {
    }

    @Override
    public CharSequence getSummary(Preference preference) {
        EditTextPreference editPref = (EditTextPreference) preference;
        if (TextUtils.isEmpty(null)) {
            return editPref.a.getString(R.string.not_set);
        }
        return null;
    }

    @Override
    public void setBackgroundColor(CardRef cardView, ColorStateList backgroundColor) {
        q.d drawable = (q.d) cardView.drawable;
        // A null list becomes color 0, which is fully transparent, so k is never null afterwards.
        if (backgroundColor == null) {
            backgroundColor = ColorStateList.valueOf(0);
        }
        drawable.k = backgroundColor;
        // Resolves the color for the drawable's current state and falls back to the list's
        // default.
        int color = drawable.k.getColorForState(drawable.getState(), drawable.k.getDefaultColor());
        drawable.b.setColor(color);
        drawable.invalidateSelf();
    }

    // Keeps at most ten consecutive repetitions of a repeated run of frames.
    @Override
    public StackTraceElement[] collapseStackTrace(StackTraceElement[] trace) {
        HashMap qidxmap = new HashMap();
        StackTraceElement[] trimmedTrace = new StackTraceElement[trace.length];
        int repeatSize = 0;
        int repeatCount = 1;
        int index = 0;
        while (index < trace.length) {
            StackTraceElement el = trace[index];
            Integer repeatedStart = (Integer) qidxmap.get(el);
            // The second check keeps the comparison inside the array, because a run of repeatLen
            // frames starting at index must end before the trace does.
            if (repeatedStart != null && index + (index - repeatedStart) <= trace.length) {
                boolean checkRepeat = true;
                for (int i = 0; i < index - repeatedStart ; ++i) {
                    if(!trace[repeatedStart + i].equals(trace[index + i]) ) {
                        checkRepeat = false;
                        break;
                    }
                }
                if (checkRepeat) {
                    // Example: A B A B A B. At index 2, A was last seen at 0 and frames 0..1 match
                    // 2..3, so A B is copied again and index jumps to 4. The first occurrence
                    // counts as one, so at most ten copies of a run are kept. Further copies are
                    // skipped but still advance index.
                    int repeatLen = index - repeatedStart;
                    if(repeatCount < 10) {
                        System.arraycopy(trace, index,  trimmedTrace, repeatSize, repeatLen);
                        repeatSize += repeatLen;
                        repeatCount++;
                    }
                    // Points the map at this copy, so the next comparison checks against the run
                    // just passed.
                    qidxmap.put(el, index);
                    index += repeatLen;
                    continue;
                }
            }
            // Any frame that does not start a repeat resets the count, so a later, separate run
            // gets its own ten copies.
            repeatCount = 1;
            trimmedTrace[repeatSize++] = trace[index];
            qidxmap.put(el, index);
            index++;
        }

        StackTraceElement[] finalTrace = new StackTraceElement[repeatSize];
        System.arraycopy(trimmedTrace, 0, finalTrace, 0,  repeatSize);
        // When nothing was dropped, the same array instance is returned. An empty trace also comes
        // back as is.
        return repeatSize < trace.length ? finalTrace : trace;
    }

    @Override
    public ColorStateList getBackgroundColor(CardRef cardView) {
        return ((q.d) cardView.drawable).k;
    }

    @Override
    public void initialize(CardRef cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation)  {
        q.d roundrectdrawable = new q.d(context.getResources(),
                backgroundColor, radius, elevation, maxElevation);
        CardView card = (CardView) cardView.view;
        // Copies the view's corner-overlap setting onto the drawable before it is installed.
        roundrectdrawable.o = card.getPreventCornerOverlap();
        roundrectdrawable.invalidateSelf();
        // Must be assigned before updateCardPadding, which reads the drawable back from cardView.
        cardView.drawable = roundrectdrawable;
        card.setBackgroundDrawable(roundrectdrawable);
        updateCardPadding(cardView);
    }

    @Override
    public void updateDrawable(CardRef cardView) {
        q.d drawable = (q.d) cardView.drawable;
        // Re-reads the overlap setting from the view and recomputes padding to match it.
        drawable.o = ((CardView) cardView.view).getPreventCornerOverlap();
        drawable.invalidateSelf();
        updateCardPadding(cardView);
    }

    @Override
    public void setRadiusPreservingElevation(CardRef cardView, float elevation) {
        q.d drawable = (q.d) cardView.drawable;
        // Passes the current h unchanged as the second argument.
        drawable.c(elevation, drawable.h);
    }

    @Override
    public void onDetach(CardRef cardView) {
    }

    @Override
    public float getMinHeight(CardRef cardView) {
        q.d roundRectDrawable = (q.d) cardView.drawable;
        float firstOffset = roundRectDrawable.h;
        float cornerRadius = roundRectDrawable.f;
        float secondOffset = roundRectDrawable.a;
        // With h = 4, f = 8, a = 1: content = max(4, 2 + 9) * 2 = 22, result = (4 + 1) * 2 + 22 =
        // 32.
        float content = Math.max(firstOffset, firstOffset / 2.0F + (cornerRadius + secondOffset)) * 2.0F;
        return (roundRectDrawable.h + secondOffset) * 2.0F + content;
    }

    @Override
    public L_2 v(Class cls, h0.b_2 creationExtras) {
        return a(cls);
    }

    @Override
    public float getShadowSize(CardRef cardView) {
        return ((q.d) cardView.drawable).f;
    }

    @Override
    public void initializeDefaults() {
        q.d.r = new AppUtils(27, false);
    }

    @Override
    public Object onSettingsFetched(Result result) {
        // A failed fetch is only logged, and null is returned either way.
        if (!result.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", result.getException());
        }
        return null;
    }

    @Override
    public AppSettings parse(JsonSource parseSource, JSONObject jsonobject) {
        // The JSON content is not read, so the result is always the defaults.
        return createDefaultPolicy(parseSource);
    }

    /**
     * The library roles' constructors.
     */
    static class CardViewImpl {
        public int mode;

        public CardViewImpl(int mode) {
            this.mode = mode;
            switch(mode) {
                case 27:
                    this.mode= 27;
                    new RectF();
                    break;
                default:
                    List emptyList = Collections.EMPTY_LIST;
            }
        }

        public CardViewImpl(BaseTransientBottomBar.Behavior behavior) {
            this.mode = 9;
            // Clamping to [0, 1] leaves 0.1 and 0.6 unchanged.
            behavior.e = Math.min(Math.max(0.0F, 0.1F), 1.0F);
            behavior.f = Math.min(Math.max(0.0F, 0.6F), 1.0F);
            behavior.d = 0;
        }
    }
}

package app.tasks;

import P.S_2;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.K;
import androidx.work.Worker;

import app.core.m0_2;
import app.core.q0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f.B_2;
import f.M_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Library internals (WorkManager, Material, androidx core, customview, drawerlayout, activity, fragment,
 * lifecycle, viewpager2 and appcompat, Play Core, DataTransport and OkHttp runnables) that R8 had merged into
 * TaskRunnable.
 */
public final class TaskRunnableLibraryParts implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * Copies d while holding the payload's monitor. Only an empty set lets this return normally.
     */
    private final void clearPending() {
        c2.m_2 self = (c2.m_2) this.payload;
        synchronized (self) {
            Iterator<?> iterator = new HashSet<>(self.d).iterator();
            if (!iterator.hasNext()) {
                return;
            }
            Object key = iterator.next();
            // any registered entry fails: null throws NullPointerException, others ClassCastException
            throw key == null ? new NullPointerException() : new ClassCastException();
        }
    }

    private final void finishSession() {
        i2.d self = (i2.d) this.payload;
        synchronized (self.b) {
            P0.c_2 host = (P0.c_2) self.d;
            host.t();
            return;
        }
    }

    /**
     * Loops until a(now) returns -1. A positive result waits that many nanoseconds on the
     * payload's monitor. Zero or other negative results ask again at once. Interrupts are
     * swallowed, so only -1 ends the loop.
     */
    private final void awaitDelayLoop() {
        while (true) {
            long now = System.nanoTime();
            long nanos = ((j5.m_2) this.payload).a(now);
            if (nanos == -1) {
                return;
            }
            if (nanos > 0) {
                // split the delay into whole millis and remaining nanos for wait()
                long millis = nanos / 1000000L;
                // The remainder is always below 1,000,000, so it fits an int and the nanos range
                // wait() accepts. For example, 2,500,000 ns gives millis = 2 and rem = 500,000.
                long rem = nanos - millis * 1000000L;
                j5.m_2 self = (j5.m_2) this.payload;
                synchronized (self) {
                    try {
                        ((j5.m_2) this.payload).wait(millis, (int) rem);
                    } catch (InterruptedException denied) {
                        // ignored
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // Used only as the child counter in kind 7.
        int index = 0;
        switch (this.kind) {
            case 0: {
                Worker self = (Worker) this.payload;
                // A Throwable from g() goes to k and does not escape run().
                try {
                    self.e.j(self.g());
                } catch (Throwable error) {
                    self.e.k(error);
                }
                return;
            }
            case 1: {
                G1.f_2 settleTask = (G1.f_2) this.payload;
                settleTask.c = false;
                BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) settleTask.e;
                X.e_2 behavior = sheetBehavior.M;
                // When the helper's g() reports true, the settle step repeats through a(b).
                // Otherwise A(b) is called only when L is 2, and any other state ends the task.
                if (behavior != null && behavior.g()) {
                    settleTask.a(settleTask.b);
                    return;
                } else if (sheetBehavior.L == 2) {
                    sheetBehavior.A(settleTask.b);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                View view = (View) this.payload;
                Context context = view.getContext();
                ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            case 3: {
                T.d animator = (T.d) this.payload;
                if (animator.p) {
                    // First frame only: starts the clock at now. g = -1 means no stop time is set
                    // yet.
                    if (animator.m) {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        animator.m = false;
                        animator.a.e = now;
                        animator.a.g = -1;
                        animator.a.f = now;
                        animator.a.h = 0.5f;
                    }
                    // Keeps running while no stop time is set (g <= 0) or until g + i has passed.
                    // Past that, p is cleared and the task is not reposted.
                    if (animator.a.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= animator.a.g + animator.a.i) {
                        if (animator.e()) {
                            if (animator.n) {
                                animator.n = false;
                                long now = SystemClock.uptimeMillis();
                                // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once, because
                                // n is cleared first.
                                MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                                animator.c.onTouchEvent(event);
                                event.recycle();
                            }
                            T.a_2 state = animator.a;
                            if (state.f == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long targetTime = AnimationUtils.currentAnimationTimeMillis();
                            float t = state.a(targetTime);
                            long deltaTime = targetTime - state.f;
                            state.f = targetTime;
                            // The factor 4t - 4t² is 0 at t = 0 and t = 1 and peaks at 1 when t =
                            // 0.5. For example, 16 ms at t = 0.5 with d_2 = 10 gives 160 px, and
                            // the cast truncates toward zero.
                            int dy = (int) (deltaTime * ((-4.0f * t * t) + (4.0f * t)) * state.d_2);
                            AbsListView tv = animator.t;
                            tv.scrollListBy(dy);
                            View v = animator.c;
                            WeakHashMap arr = S_2.a;
                            // Reposts itself every animation frame while e() stays true.
                            v.postOnAnimation(this);
                            return;
                        }
                        animator.p = false;
                        return;
                    }
                    animator.p = false;
                    return;
                }
                return;
            }
            case 4: {
                W0.b_2 cd = (W0.b_2) this.payload;
                P0.i_2.a(cd.b.g);
                cd.b.b();
                return;
            }
            case 5: {
                P0.i_2.a((P0.i_2) this.payload);
                return;
            }
            case 6: {
                X.e_2 flip = (X.e_2) this.payload;
                flip.p(0);
                return;
            }
            case 7: {
                Z.f_2 dtask = (Z.f_2) this.payload;
                X.e_2 dragHelper = dtask.d;
                int width = dragHelper.o;
                int n = dtask.c;
                // 3 and 5 are Gravity.LEFT and Gravity.RIGHT. Any other c uses the right-hand
                // branch.
                int gravity = n == 3 ? 3 : 0;
                DrawerLayout dlot = dtask.f;
                int gravity3 = gravity;
                View dir = (gravity3 != 0) ? dlot.e(3) : null;
                // For the left side the target is o minus the drawer width. With o = 20 and a 300
                // px drawer, the drawer moves to left = -280.
                int left = dir != null ? -(dir.getWidth()) : 0;
                int dragOverlap = width + left;
                if (gravity3 == 0) {
                    dir = dlot.e(5);
                    // For the right side the target is the layout width minus o. With 1080 and 20
                    // that is 1060.
                    left = dlot.getWidth() - dragOverlap;
                    dragOverlap = left;
                }
                if (dir != null) {
                    // Moves the drawer only while it is still outside the target, so a drawer
                    // already past it is left alone.
                    boolean expandRight = gravity3 != 0 && dir.getLeft() < dragOverlap;
                    boolean expandLeft = gravity3 == 0 && dir.getLeft() > dragOverlap;
                    if (expandRight || expandLeft) {
                        if (dlot.i(dir) == 0) {
                            Z.d sliderLp = (Z.d) dir.getLayoutParams();
                            dragHelper.s(dir, dragOverlap, dir.getTop());
                            sliderLp.c = true;
                            dlot.invalidate();
                            View hidden = dlot.e(n == 3 ? 5 : 3);
                            if (hidden != null) {
                                dlot.c(hidden);
                            }
                            // v makes the cancel broadcast happen at most once.
                            if (dlot.v) {
                                return;
                            }
                            // send cancel events to children to cancel any interactions
                            long tms = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(tms, tms, 3, 0.0f, 0.0f, 0);
                            int children = dlot.getChildCount();
                            while (index < children) {
                                dlot.getChildAt(index).dispatchTouchEvent(cancel);
                                index++;
                            }
                            cancel.recycle();
                            dlot.v = true;
                        }
                    }
                }
                return;
            }
            case 8: {
                androidx.fragment.app.t_2 fnv = (androidx.fragment.app.t_2) this.payload;
                try {
                    androidx.activity.g.g(fnv);
                    return;
                } catch (IllegalStateException illegal) {
                    String msg = illegal.getMessage();
                    String ts = "Can not perform this action after onSaveInstanceState";
                    // Only the exception with exactly this message is swallowed. Every other
                    // IllegalStateException propagates.
                    if (!TextUtils.equals(msg, ts)) {
                        throw illegal;
                    }
                    return;
                }
            }
            case 9: {
                androidx.fragment.app.e_2 randomDiceEntry = (androidx.fragment.app.e_2) this.payload;
                ViewGroup container = randomDiceEntry.b;
                View anim = randomDiceEntry.c;
                container.endViewTransition(anim);
                randomDiceEntry.d.d();
                return;
            }
            case 10: {
                androidx.fragment.app.l_2 data3 = (androidx.fragment.app.l_2) this.payload;
                Dialog dialog = data3.j0;
                data3.b0.onDismiss(dialog);
                return;
            }
            case 11: {
                K kw = (K) this.payload;
                kw.x(true);
                return;
            }
            case 12: {
                Object item;
                // f is read and reset to the k marker under lock a. e(item) then runs after the
                // lock is released.
                synchronized (((androidx.lifecycle.y_2) this.payload).a) {
                    androidx.lifecycle.y_2 orchestrator = (androidx.lifecycle.y_2) this.payload;
                    item = orchestrator.f;
                    Object notSet = androidx.lifecycle.y_2.k;
                    orchestrator.f = notSet;
                }
                ((androidx.lifecycle.y_2) this.payload).e(item);
                return;
            }
            case 13: {
                androidx.viewpager2.adapter.c_2 p22 = (androidx.viewpager2.adapter.c_2) this.payload;
                boolean mLifecycleDispatchingReentrant = false;
                p22.j = mLifecycleDispatchingReentrant;
                p22.m();
                return;
            }
            case 14:
                clearPending();
                return;
            case 15: {
                c2.p_2 self11 = (c2.p_2) this.payload;
                Iterator<File> iterator11 = self11.e().iterator();
                while (iterator11.hasNext()) {
                    File dir8 = iterator11.next();
                    File[] files8 = dir8.listFiles();
                    // Directories whose listing returns null are skipped.
                    if (files8 != null) {
                        c2.p_2.f(dir8);
                        long version = c2.p_2.b(dir8, false);
                        long installed = self11.b.a();
                        // When the stored version differs from the installed one, a stale.tmp
                        // marker goes into that version's subdirectory. createNewFile leaves an
                        // existing marker as it is.
                        if (installed != version) {
                            File markerDir = new File(dir8, String.valueOf(version));
                            File staleness = new File(markerDir, "stale.tmp");
                            try {
                                staleness.createNewFile();
                            } catch (IOException denied) {
                                E5.a_2 logger = c2.p_2.c;
                                String msg = "Could not write staleness marker.";
                                logger.b(msg, new Object[0]);
                            }
                        }
                        File[] children = dir8.listFiles();
                        for (File child : children) {
                            c2.p_2.f(child);
                        }
                    }
                }
                return;
            }
            case 16: {
                m0_2 self16 = (m0_2) this.payload;
                q0_2 task = (q0_2) self16.b.b();
                c2.p_2 offline = self16.a;
                offline.getClass();
                HashMap<String, Long> mergedRegistry = new HashMap<String, Long>();
                E5.a_2 logger = c2.p_2.c;
                HashMap<String, Object> preloadedRegistry = new HashMap<String, Object>();
                try {
                    Iterator<File> iterator11 = offline.e().iterator();
                    while (iterator11.hasNext()) {
                        File dir8 = iterator11.next();
                        String matchKey = offline.l(dir8.getName());
                        c2.s_2 location = null;
                        if (matchKey != null) {
                            File dir16 = new File(matchKey, "assets");
                            // Packs with no match or no assets directory get no entry and are left
                            // out of the map passed to a().
                            if (dir16.isDirectory()) {
                                String mappedPath = dir16.getCanonicalPath();
                                location = new c2.s_2(matchKey, mappedPath);
                            } else {
                                E5.a_2 failLogger = logger;
                                Object placeholder = dir16;
                                failLogger.b("Failed to find assets directory: %s", placeholder);
                            }
                        }
                        if (location != null) {
                            preloadedRegistry.put(dir8.getName(), location);
                        }
                    }
                } catch (IOException err16) {
                    E5.a_2 failLogger = logger;
                    failLogger.b("Could not process directory while scanning installed packs: %s", err16);
                }
                for (String pack : preloadedRegistry.keySet()) {
                    long preferredWeight = c2.p_2.b(new File(offline.d(), pack), true);
                    // The first value is cast to int to name the subdirectory the second lookup
                    // reads.
                    mergedRegistry.put(pack, c2.p_2.b(new File(new File(offline.d(), pack), String.valueOf((int) preferredWeight)), true));
                }
                Y1.l_2 ejector16 = task.a(mergedRegistry);
                f2.h_2 offv1 = self16.d;
                Executor eout = (Executor) offv1.b();
                c2.n_2 inv16;
                i2.d release = new i2.d(eout, new B.a_2(29, offline));
                ejector16.getClass();
                i2.e_2 loader16 = (i2.e_2) ejector16.c;
                // Two listeners are registered, each followed by i().
                loader16.a(release);
                ejector16.i();
                Executor eout2 = (Executor) offv1.b();
                inv16 = c2.n_2.d;
                i2.d releaseListener = new i2.d(eout2, inv16);
                loader16.a(releaseListener);
                ejector16.i();
                return;
            }
            case 17: {
                M_2 bar = (M_2) this.payload;
                B_2 cbk = bar.b;
                Menu menu = bar.z0();
                l.m_2 prevent = null;
                if (menu instanceof l.m_2) {
                    prevent = (l.m_2) menu;
                }
                if (prevent != null) {
                    // w() and v() are always paired: v() runs in finally even when a panel
                    // callback throws.
                    prevent.w();
                }
                try {
                    menu.clear();
                    // If either panel callback returns false, the menu is left empty.
                    if (!cbk.onCreatePanelMenu(0, menu) || !cbk.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (prevent != null) {
                        prevent.v();
                    }
                }
                return;
            }
            case 23: {
                h.e_2 self23 = (h.e_2) this.payload;
                self23.a(true);
                self23.invalidateSelf();
                return;
            }
            case 24:
                try {
                    Runnable inv24 = (Runnable) this.payload;
                    inv24.run();
                } catch (Exception err24) {
                    String msg = "Background execution failure.";
                    p2.q_2.r("Executor", msg, err24);
                }
                return;
            case 25:
                finishSession();
                return;
            case 26:
                awaitDelayLoop();
                return;
        }
    }

    /**
     * The library roles' constructor.
     */
    static class TaskRunnable {
        public final int kind;
        public final Object payload;

        /**
         * The third argument is never stored, so this behaves like TaskRunnable(kind, payload).
         */
        public TaskRunnable(Object payload, int kind, Object extra) {
            this.kind = kind;
            this.payload = payload;
        }
    }
}

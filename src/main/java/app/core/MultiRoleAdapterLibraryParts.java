package app.core;

import android.content.Context;
import android.os.StatFs;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.callbacks.MultiRoleCallback;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

/**
 * Library internals (appcompat menu callbacks, RecyclerView bounds check, Crashlytics crash listener,
 * DataTransport providers, Play services Tasks continuation, kotlin-reflect class finder and annotation
 * visitors, Picasso's OkHttp downloader) that R8 had merged into MultiRoleAdapter.
 */

public class MultiRoleAdapterLibraryParts implements f2.i_2, l.k_2, c3.b_2, l.y_2, m.c0_2, k1.b_2, q0.i0_2, c4.N_2, t4.l_2, z1.a_2 {

    public final int kind;
    public Object target;

    @Override public void a(int i) {}

    /**
     * Kind 0 reads a field straight off the target. Every other kind delegates to the target as a
     * supplier and requires it to be non-null.
     */
    @Override public Object b() {
        switch (kind) {
            case 0: return ((androidx.emoji2.text.m_2) target).a;
            default:
                f2.i_2 supplier = (f2.i_2) target;
                if (supplier == null) throw new IllegalStateException();
                return supplier.b();
        }
    }

    @Override public void c(l.m_2 menu, boolean allMenusAreClosing) {
        if (menu instanceof l.F_2) ((l.F_2) menu).z.k().c(false);
        l.y_2 menuCallback = ((m.j_2) target).e;
        if (menuCallback != null) menuCallback.c(menu, allMenusAreClosing);
    }

    @Override public void d(int i) {}

    public MultiRoleCallback e(A4.b_2 classId, z4.f_2 jvmMetadataVersion) {
        O3.i_2.e(classId, "classId");
        O3.i_2.e(jvmMetadataVersion, "jvmMetadataVersion");
        String string = d5.k_2.i0(classId.h().b(), '.', '$');
        if (!classId.g().d()) string = classId.g() + "." + string;
        Class loadedClass = p2.q_2.T((ClassLoader) target, string);
        if (loadedClass != null) { h4.b_2 binaryClass = z2.b0_2.o(loadedClass); if (binaryClass != null) return new MultiRoleCallback(binaryClass); }
        return null;
    }

    @Override public int l() { return ((q0.H_2) target).B(); }

    public w3.d f(int i) {
        w3.i_2 items = (w3.i_2) target;
        // An index at or past d returns the shared w3.d.d instead of throwing. Element i starts at
        // offset b + i*c with width c; with b=4, c=8 and i=2 the offset is 20.
        return (i >= items.d) ? w3.d.d : new w3.d(items.a, w3.k_2.a(items.a, items.b + (i * items.c), items.c), 1);
    }

    @Override public boolean m(l.m_2 menu, MenuItem menuItem) {
        switch (kind) {
            case 2: return false;
            default:
                MultiRoleAdapter menuItemCallback = ((Toolbar) target).S;
                return false;
        }
    }

    @Override public boolean h(l.m_2 menu) {
        m.j_2 presenter = (m.j_2) target;
        // The presenter's own menu is never forwarded; only other menus reach the callback.
        if (menu == presenter.c) return false;
        ((l.F_2) menu).A.getClass();
        presenter.getClass();
        l.y_2 menuCallback = presenter.e;
        if (menuCallback != null) return menuCallback.h(menu);
        return false;
    }

    @Override public int g(View view) {
        ((q0.I_2) view.getLayoutParams()).getClass();
        int left = view.getLeft();
        ((q0.H_2) target).getClass();
        // The edge is moved left past the inset and the left margin. For example, left 40 with
        // inset 8 and margin 4 gives 28.
        return left - ((q0.I_2) view.getLayoutParams()).b.left - ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override public View u(int i) { return ((q0.H_2) target).u(i); }

    @Override public int t() {
        q0.H_2 layoutManager = (q0.H_2) target;
        return layoutManager.n - layoutManager.C();
    }

    @Override public int w(View view) {
        ((q0.I_2) view.getLayoutParams()).getClass();
        int right = view.getRight();
        ((q0.H_2) target).getClass();
        // This mirrors the left edge: right 100 with inset 8 and margin 4 gives 112.
        return right + ((q0.I_2) view.getLayoutParams()).b.right + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
    }

    @Override public void i(l.m_2 menu) {
        // Kind 2 closes the panel when the menu is showing. Otherwise the panel opens only if
        // onPreparePanel agrees.
        if (kind == 2) {
            f.M_2 actionBar = (f.M_2) target;
            boolean menuShowing = actionBar.a.a.m();
            f.B_2 windowCallback = actionBar.b;
            if (menuShowing) windowCallback.onPanelClosed(108, menu);
            else if (windowCallback.onPreparePanel(0, null, menu)) windowCallback.onMenuOpened(108, menu);
        } else {
            Toolbar toolbar = (Toolbar) target;
            m.j_2 presenter = toolbar.a.x;
            // Menu providers are refreshed only when there is no presenter or h() returns false.
            // The toolbar's own callback is told in either case.
            if (presenter == null || !presenter.h()) {
                for (androidx.fragment.app.C_2 menuProvider : (CopyOnWriteArrayList<androidx.fragment.app.C_2>) toolbar.K.c) menuProvider.a.s();
            }
            MultiRoleAdapter menuCallback = toolbar.S;
            if (menuCallback != null) menuCallback.i(menu);
        }
    }

    public void j(E2.e_2 settings, Thread thread, Throwable th) {
        x2.k_2 controller = (x2.k_2) target;
        // Holding the controller's lock makes concurrent uncaught exceptions get handled one at a
        // time.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", message, null);
            long currentTimeMillis = System.currentTimeMillis();
            z1.k_2 task = controller.e.L(new x2.f_2(controller, currentTimeMillis, th, thread, settings));
            // This blocks the crashing thread until the report task ends. A timeout or any other
            // failure is only logged, so the handler itself never throws.
            try { x2.v_2.a(task); }
            catch (TimeoutException e) { Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null); }
            catch (Exception e2) { Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2); }
        }
    }

    @Override public Object get() {
        Context context = ((k1.c_2) target).a;
        int schemaVersion = Integer.valueOf(p1.j_2.d);
        return new p1.j_2(schemaVersion, context, "com.google.android.datatransport.events");
    }


    @Override public void q(A4.f_2 name, F4.f_2 classLiteral) {}
    @Override public t4.l_2 o(A4.b_2 classId, A4.f_2 name) { return null; }

    @Override public void r(A4.f_2 name, A4.b_2 enumClassId, A4.f_2 enumEntryName) {}

    @Override public void n() {}


    @Override public void v(A4.f_2 name, Object value) {}

    @Override public String toString() {
        switch (kind) {
            case 25: p4.p_2 fragment = (p4.p_2) target; return fragment + ": " + ((Map<?, ?>)L5.g.l(fragment.i, p4.p_2.m[0])).keySet(); 
            // Kind 27 prints "[a, b, c]" with no separator after the last element. Zero elements
            // give "[]".
            case 27: StringBuilder sb = new StringBuilder(); sb.append('['); int i = 0; while(true) { w3.i_2 items = (w3.i_2) target; if (i >= items.d) break; items.b(i).k(sb); if (i != items.d - 1) sb.append(", "); i++; } sb.append("]"); return sb.toString();
            default: return super.toString();
        }
    }

    public void x() { synchronized ((j5.f_2) target) {} }

    @Override public Object y(z1.k_2 task) {
        boolean successful = task.d();
        z1.f_2 c = (z1.f_2) ((D.f_2) target).c;
        if (successful) { Object taskResult = task.c(); c.a.g(taskResult); } 
        else { Exception exception = task.b(); c.a.f(exception); }
        return null;
    }

    @Override public t4.m_2 s(A4.f_2 name) {
        if ("b".equals(name.b())) return new u4.b_2(this, 2);
        return null;
    }

    /**
     * The library roles' constructors.
     */
    static class MultiRoleAdapter {
        public final int kind;
        public Object target;

        public MultiRoleAdapter(int kind) { this.kind = kind; }

        public MultiRoleAdapter(p4.p_2 packageFragment) {
            this.kind = 25;
            O3.i_2.e(packageFragment, "packageFragment");
            this.target = packageFragment;
        }

        public MultiRoleAdapter(ClassLoader classLoader) {
            this.kind = 9;
            this.target = classLoader;
            new O4.d(0, false);
        }

        public MultiRoleAdapter() {
            this.kind = 1;
            this.target = new ArrayDeque<>();
        }

        public MultiRoleAdapter(Context context) {
            this.kind = 24;
            StringBuilder sb = t3.L_2.a;
            File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
            if (!file.exists()) file.mkdirs();
            // Cache size is 2% of the disk, kept between 5 MB and 50 MB
            long j = 5242880L;
            try {
                StatFs statFs = new StatFs(file.getAbsolutePath());
                // StatFs throws IllegalArgumentException for an unusable path, which leaves the 5 MB
                // default. A 64 GB volume gives about 1.28 GB, clamped to 50 MB; a 200 MB volume gives
                // 4 MB, raised to 5 MB.
                j = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
            } catch (IllegalArgumentException e) {}
            long max = Math.max(Math.min(j, 52428800L), 5242880L);
            j5.z_2 builder = new j5.z_2();
            // The cache directory and its clamped size go into the builder before the target is built
            // from it.
            builder.i = new j5.f_2(file, max);
            this.target = new j5.A_2(builder);
        }
    }
}

package app.holder;

import accessibility.PageAction;

import actions.IndexedAction;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.K;
import androidx.fragment.app.M_2;
import androidx.fragment.app.O_2;
import androidx.fragment.app.P_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.f_2;
import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import annotated.AnnotationInfo;

import annotations.AnnotationCollector;

import arrays.CompactMap;
import arrays.SmallArray;
import arrays.SmallMap;

import backends.BackendLookup;

import binary.ArgumentVisitor;
import binary.ArrayArgumentVisitor;
import binary.MemberKey;

import bytes.ByteConstants;

import callables.CallableTask;

import calls.HttpCall;
import calls.QueuedCall;

import cancel.CancellationHook;

import certs.CertificateManager;

import collections.CollectionUtilsKt;
import collections.ListUtilsKt;
import collections.MapSizing;

import com.veldalor.bravonix.model.FriendByFriendStats;

import constants.AnnotationValue;
import constants.ClassLiteral;
import constants.ClassLiteralValue;
import constants.EnumValue;
import constants.TypedArrayValue;

import continuations.DiscardResult;

import crash.CrashReporter;

import cursors.CursorColumns;

import descriptors.ActionModeHandle;
import descriptors.CacheLoader;
import descriptors.ClassInfo;
import descriptors.ClassRequest;
import descriptors.Descriptor;
import descriptors.ModuleInfo;
import descriptors.NoSource;
import descriptors.SourceElements;

import deserialize.ClassDataLookup;
import deserialize.ClassRecord;
import deserialize.DecoderComponents;

import deserialized.DeserializedClass;
import deserialized.EnumEntryLoader;

import download.DownloadCall;
import download.DownloadListener2;
import download.DownloadResponse;

import eventstore.ContextModule;
import eventstore.DatabaseSchema;
import eventstore.EventLog;
import eventstore.EventRepository;
import eventstore.EventStorage;
import eventstore.LocalDatabase;
import eventstore.ScheduleStore;
import eventstore.SchemaConfig;
import eventstore.StoreSettings;

import flatbuf.FlatTable;

import flatdata.MetadataTable;

import friends.FriendsListItem;

import functions.IndexedFunction;

import guards.StoreGuard;

import inject.InstanceHolder;
import inject.Supplier;

import items.MenuEntry;

import lifecycle.LifecycleHook;

import lists.ListCopies;

import loader.AnnotationLoader;

import menus.MenuAdapter;
import menus.MenuFreezer;
import menus.ShapePath;

import modes.ModeWrapper;

import names.NameTable;

import naming.ClassRef;
import naming.SimpleName;

import params.ParameterDescriptor;
import params.ParameterDescriptorImpl;

import planning.ImmediateScheduler;
import planning.TaskPlanner;

import pools.SimplePool;

import provide.ValueProvider;

import app.database.query.PooledSqlQuery;

import report.OperatingSystemInfo;
import report.Preconditions;

import resolve.NameResolving;
import resolve.TaskResults;

import runnables.IndexedRunnable;

import source.SourceInfo;

import sources.SourceTracker;

import storage.LazyHolder;
import storage.MemoFunction;
import storage.ProfileConfig;

import support.ItemLayout;
import support.Texts;

import tasks.QueuedContinuation;
import tasks.Result;

import time.TimeSource;

import trackers.BaseTracker;
import trackers.BroadcastNetworkTracker;
import trackers.CallbackNetworkTracker;
import trackers.NetworkTrackers;
import trackers.StateTracker;

import types.SimpleTypeRef;

import util.NamedThreadFactory;
import util.ParameterLookup;

import metadata.ClassProto;
import metadata.EnumEntryProto;
import metadata.PackageProto;

import versions.FormatVersion;

import viewcompat.ViewTagCache;

import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The library roles that R8 merged into ResourceHolder (WorkManager, Fragment store, OkHttp dispatcher,
 * Crashlytics, DataTransport, kotlin-reflect, emoji2, appcompat, ViewPager2, coordinatorlayout, transition),
 * kept as they stood. The real libraries do these jobs; this file is not compiled.
 */
final class ResourceHolderLibraryParts {

/**
 * A general holder where the meaning of the four slots depends on kind and on which constructor
 * built the holder. Each method casts the slots to the types one constructor stores, so a method
 * used on a holder of another kind fails with ClassCastException.
 */
public final class ResourceHolder implements ClassDataLookup, CancellationHook, Supplier, DownloadListener2, LifecycleHook, ArgumentVisitor, ArrayArgumentVisitor {
    public int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Only kind is set, and the boolean is ignored. All four slots stay null.
     */
    public ResourceHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public static void invalidateDecorations(ResourceHolder watcher) {
        RecyclerView recyclerView = (RecyclerView) watcher.first;
        // Nothing is invalidated when N() holds or q is empty. The scroll and layout check runs
        // before P and requestLayout.
        if (recyclerView.N() || recyclerView.q.size() == 0) {
            return;
        }
        ItemLayout layoutManager = recyclerView.n;
        if (layoutManager != null) {
            layoutManager.checkNotLayingOut("Cannot invalidate item decorations during a scroll or layout");
        }
        recyclerView.P();
        recyclerView.requestLayout();
    }

    /**
     * A null id is bound as SQL NULL. Parameter indices start at 1. Only the first row is read,
     * and no row gives null.
     */
    public SystemIdRecord getSystemIdInfo(ShapeModel shapeModel) {
        PooledSqlQuery pooledSqlQuery = PooledSqlQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = shapeModel.workSpecId;
        if (workSpecId == null) {
            pooledSqlQuery.bindNull(1);
        } else {
            pooledSqlQuery.bindString(1, workSpecId);
        }
        pooledSqlQuery.bindLong(2, shapeModel.generation);
        WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.b();
        Cursor cursor = database.m(pooledSqlQuery);
        SystemIdRecord record;
        try {
            int idColumn = CursorColumns.indexOrThrow(cursor, "work_spec_id");
            int generationColumn = CursorColumns.indexOrThrow(cursor, "generation");
            int systemIdColumn = CursorColumns.indexOrThrow(cursor, "system_id");
            record = null;
            if (cursor.moveToFirst()) {
                String id = !cursor.isNull(idColumn) ? cursor.getString(idColumn) : null;
                record = new SystemIdRecord(id, cursor.getInt(generationColumn), cursor.getInt(systemIdColumn));
            }
        } finally {
            cursor.close();
            pooledSqlQuery.release();
        }
        return record;
    }

    /**
     * The call in finally runs even when the insert throws, and in that case the call after insert
     * is skipped.
     */
    public void insertSystemIdInfo(SystemIdRecord record) {
        WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.b();
        database.c();
        try {
            ((EntityInserter) this.second).insert(record);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Checks this holder's descriptor and then each parent in the chain through first. The chain
     * ends with false at a null parent.
     */
    public boolean hasDescriptor(Descriptor descriptor) {
        O3.i_2.e(descriptor, "descriptor");
        if (!O3.i_2.a((Descriptor) this.second, descriptor)) {
            ResourceHolder parent = (ResourceHolder) this.first;
            if (parent != null ? !parent.hasDescriptor(descriptor) : true) {
                return false;
            }
        }
        return true;
    }

    /**
     * Entries are keyed by the fragment's e field. If a non-null entry already exists under that
     * key, the call does nothing.
     */
    public void addActiveFragment(P_2 stateManager) {
        q_2 fragment = stateManager.c;
        String who = fragment.e;
        HashMap hashMap = (HashMap) this.second;
        if (hashMap.get(who) != null) {
            return;
        }
        hashMap.put(fragment.e, stateManager);
        if (K.H(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * The key is kept with a null value rather than removed. This is why getActiveFragments skips
     * null entries and getFragmentsWithNulls reports them. The log line is written only when a
     * non-null entry was replaced.
     */
    public void removeActiveFragment(P_2 stateManager) {
        q_2 fragment = stateManager.c;
        if (fragment.F) {
            ((M_2) this.fourth).e(fragment);
        }
        if (((P_2) ((HashMap) this.second).put(fragment.e, null)) == null || !K.H(2)) {
            return;
        }
        Log.v("FragmentManager", "Removed fragment from active set " + fragment);
    }

    /**
     * A new ShapePath is built on every click, unlike the cached menus.
     */
    public boolean onActionItemClicked2(ActionModeHandle mode, MenuItem menuItem) {
        ModeWrapper wrapper = wrapActionMode(mode);
        return ((ActionMode.Callback) this.first).onActionItemClicked(wrapper, new ShapePath((Context) this.second, (MenuEntry) menuItem));
    }

    /**
     * One Menu is cached per MenuFreezer, so repeated calls for the same frozen menu get the same
     * adapter.
     */
    public boolean onCreateActionMode2(ActionModeHandle mode, MenuFreezer menuFreezer) {
        ModeWrapper wrapper = wrapActionMode(mode);
        CompactMap menus = (CompactMap) this.fourth;
        Menu menu = (Menu) menus.get(menuFreezer);
        if (menu == null) {
            menu = new MenuAdapter((Context) this.second, menuFreezer);
            menus.put(menuFreezer, menu);
        }
        return ((ActionMode.Callback) this.first).onCreateActionMode(wrapper, menu);
    }

    /**
     * Moves calls from the ready deque (second) to the running deque (third) under the lock, then
     * hands them to the executor after the lock is released. Running calls are capped at 64 in
     * total and 5 per host. A call held back by the host cap stays queued in its place.
     */
    public void promoteAndExecute() {
        ArrayList executableCalls = new ArrayList();

        synchronized (this) {
            Iterator it = ((ArrayDeque) this.second).iterator();
            while (it.hasNext()) {
                QueuedCall queuedCall = (QueuedCall) it.next();

                // The total cap applies to every remaining call, so the scan stops here instead of
                // skipping ahead.
                if (((ArrayDeque) this.third).size() >= 64) {
                    break;
                }

                // check same host limit
                int host = 0;
                for (QueuedCall running : (ArrayDeque<QueuedCall>) this.third) {
                    if (running.call.originalRequest.url.host.equals(queuedCall.call.originalRequest.url.host)) {
                        host++;
                    }
                }

                // Only this call waits. Later calls to other hosts can still be promoted, so the
                // loop continues rather than breaking.
                if (host >= 5) continue;

                // promote
                it.remove();
                executableCalls.add(queuedCall);
                ((ArrayDeque<QueuedCall>) this.third).add(queuedCall);
            }
            runningCallsCount();
        }

        // execute outside lock
        int size = executableCalls.size();
        for (int index = 0; index < size; index++) {
            QueuedCall queuedCall = (QueuedCall) executableCalls.get(index);

            ExecutorService executorService = getExecutorService();
            HttpCall call = queuedCall.call;
            try {
                try {
                    ((ThreadPoolExecutor) executorService).execute(queuedCall);
                    // An accepted call skips the finished call below and stays in the running
                    // deque.
                    continue;
                } catch (RejectedExecutionException e) {
                    // A rejected call is reported to its callback as an InterruptedIOException,
                    // with the rejection kept as its cause.
                    InterruptedIOException failure = new InterruptedIOException("executor rejected");
                    failure.initCause(e);
                    queuedCall.responseCallback.onCallFailed(failure);
                }
            } catch (Throwable t) {
                // If the callback itself throws, the call is still taken out of the running deque
                // before the throwable propagates. Otherwise its slot would stay occupied.
                ResourceHolder dispatcher = call.client.dispatcher;
                dispatcher.finished((ArrayDeque) dispatcher.third, queuedCall);
                throw t;
            }
            // Reached only after a rejection. This frees the slot and triggers another promotion
            // pass.
            ResourceHolder dispatcher = call.client.dispatcher;
            dispatcher.finished((ArrayDeque) dispatcher.third, queuedCall);
        }
    }

    public synchronized int runningCallsCount() {
        return ((ArrayDeque<Runnable>) this.third).size() + ((ArrayDeque<Runnable>) this.fourth).size();
    }

    /**
     * A null result removes the key. Either way the previous value is returned.
     */
    public O_2 putResult(String key, O_2 result) {
        HashMap<String, O_2> hashMap = (HashMap<String, O_2>) this.third;
        if (result != null) {
            return hashMap.put(key, result);
        }
        return hashMap.remove(key);
    }

    /**
     * Chains the task onto the current tail under the lock in third, so tasks run one after
     * another in submission order. The caller gets the task's own result, while the stored tail is
     * a continuation of it built with DiscardResult.
     */
    public Result submitCallable(Callable callable) {
        synchronized (this.third) {
            ExecutorService executorService = (ExecutorService) this.first;
            Result result = ((Result) this.second).continueWith(executorService, new CallableTask(callable));
            DiscardResult discardResult = new DiscardResult();
            this.second = result.continueWith((ExecutorService) this.first, discardResult);
            return result;
        }
    }

    /**
     * Same chaining as submitCallable, but the continuation is attached by hand. flushIfComplete
     * runs it right away when the previous result has already finished.
     */
    public Result enqueueCallable(Callable callable) {
        Result result;

        synchronized (this.third) {
            Result previous = (Result) this.second;
            CallableTask task = new CallableTask(callable);
            Result next = new Result();
            QueuedContinuation continuation = new QueuedContinuation((ExecutorService) this.first, task, next, 1);
            previous.listenerQueue.add(continuation);
            previous.flushIfComplete();
            DiscardResult discardResult = new DiscardResult();
            this.second = next.continueWith((ExecutorService) this.first, discardResult);
            result = next;
        }
        return result;
    }

    /**
     * All four page actions are removed first, so no stale action remains. Nothing is added back
     * when there is no adapter, itemCount is 0, or v is false.
     */
    public void updateAccessibilityActions() {
        ViewPager2 viewPager2 = (ViewPager2) this.fourth;
        ViewTagCache.removeAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        ViewTagCache.removeAction(viewPager2, android.R.id.accessibilityActionPageRight);
        ViewTagCache.removeAction(viewPager2, android.R.id.accessibilityActionPageUp);
        ViewTagCache.removeAction(viewPager2, android.R.id.accessibilityActionPageDown);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager2.getAdapter().a();
        if (itemCount == 0 || !viewPager2.v) {
            return;
        }
        IndexedAction indexedAction = (IndexedAction) this.second;
        CertificateManager certificateManager = (CertificateManager) this.first;
        // Orientation 0 uses left and right actions, which swap when rtl holds. Other orientations
        // use up and down.
        if (viewPager2.getOrientation() == 0) {
            boolean rtl = viewPager2.g.z() == 1;
            int forwardAction = rtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            int backwardAction = rtl ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
            // With itemCount 3, d 0 adds only the forward action, d 2 only the backward action,
            // and d 1 both.
            if (viewPager2.d < itemCount - 1) {
                ViewTagCache.replaceAction(viewPager2, new PageAction(forwardAction), certificateManager);
            }
            if (viewPager2.d > 0) {
                ViewTagCache.replaceAction(viewPager2, new PageAction(backwardAction), indexedAction);
                return;
            }
            return;
        }
        if (viewPager2.d < itemCount - 1) {
            ViewTagCache.replaceAction(viewPager2, new PageAction(android.R.id.accessibilityActionPageDown), certificateManager);
        }
        if (viewPager2.d > 0) {
            ViewTagCache.replaceAction(viewPager2, new PageAction(android.R.id.accessibilityActionPageUp), indexedAction);
        }
    }

    /**
     * The key is the member signature plus "@" and the argument index, for example "sig@0". One
     * list is created per key and shared, so repeated visits append to the same list.
     */
    public AnnotationCollector createArgumentVisitor(int index, ClassRef classRef, SourceInfo sourceInfo) {
        MemberKey key = new MemberKey(((MemberKey) this.first).signature + "@" + index);
        SharedBundle host = (SharedBundle) this.fourth;

        List annotationList = (List) ((HashMap) host.entries).get(key);
        if (annotationList == null) {
            annotationList = new ArrayList<>();
            ((HashMap) host.entries).put(key, annotationList);
        }

        return ((AnnotationLoader) host.loader).createSourcedVisitor(classRef, sourceInfo, annotationList);
    }

    @Override
    public void visitValue(Object obj) {
        ((ArrayList) this.first).add(AnnotationLoader.constantOf((AnnotationLoader) this.second, (SimpleName) this.third, obj));
    }

    /**
     * The nested annotation gets a kind 25 holder with this as parent. Its visitEnd adds the
     * result to this holder's first list.
     */
    @Override
    public ArgumentVisitor visitAnnotation(ClassRef classRef) {
        ArrayList arrayList = new ArrayList();
        return new ResourceHolder(((AnnotationLoader) this.second).createVisitor(classRef, SourceElements.NONE, arrayList), this, arrayList);
    }

    @Override
    public void visitArrayAnnotation(ClassRef classRef, SimpleName name) {
        ((ArrayList) this.first).add(new EnumValue(classRef, name));
    }

    /**
     * Every supplier is invoked on each call, so whether objects are shared depends on the
     * suppliers.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 13: {
                Context context = ((androidx.emoji2.text.m_2) ((ContextModule) this.first).source).a;
                Object eventLog = ((Supplier) this.second).create();
                Object scheduleStore = ((Supplier) this.third).create();
                Object schemaConfig = ((Supplier) this.fourth).create();
                return new LocalDatabase(context, (EventLog) eventLog, (ScheduleStore) scheduleStore, (SchemaConfig) schemaConfig);
            }
            case 14: {
                Object eventLog = ((Supplier) this.first).create();
                InstanceHolder contextHolder = InstanceHolder.of((ContextModule) this.second);
                Object storeSettings = ((Supplier) this.third).create();
                InstanceHolder.of((Supplier) this.fourth);
                return new EventRepository((EventLog) eventLog, contextHolder, (StoreSettings) storeSettings);
            }
            default: {
                Object repository = ((Supplier) this.first).create();
                Object eventLog = ((Supplier) this.second).create();
                Object schema = ((Supplier) this.third).create();
                TimeSource timeSource = (TimeSource) ((Supplier) this.fourth).create();
                return new EventStorage((EventRepository) repository, (EventLog) eventLog, (DatabaseSchema) schema, timeSource);
            }
        }
    }

    /**
     * A duplicate throws before the list is touched. The contains check runs outside the lock and
     * only the add runs inside it.
     */
    public void addFragment(q_2 fragment) {
        if (((ArrayList) this.first).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList<Object>) this.first)) {
            ((ArrayList<Object>) this.first).add(fragment);
        }
        fragment.k = true;
    }

    /**
     * All four properties are required, and every missing one is named in the message. With
     * platform and jailbroken missing, the message is "Missing required properties: platform
     * jailbroken".
     */
    public OperatingSystemInfo build() {
        String s = "";
        if (((Integer) this.first) == null) {
            s = " platform";
        }
        if (((String) this.second) == null) {
            s = s.concat(" version");
        }
        if (((String) this.third) == null) {
            s = Texts.join(s, " buildVersion");
        }
        if (((Boolean) this.fourth) == null) {
            s = Texts.join(s, " jailbroken");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        // The slots are not in constructor order: second is the version, first the platform, third
        // the buildVersion and fourth the jailbroken flag.
        return new OperatingSystemInfo(
                (String) this.second,
                ((Integer) this.first).intValue(),
                (String) this.third,
                ((Boolean) this.fourth).booleanValue());
    }

    /**
     * Depth-first dependency ordering. arrayList receives each node after all of its dependencies,
     * and hashSet holds the nodes on the current path. Example: a→b gives [b, a], and a→b, b→a
     * throws. Nodes already emitted are skipped, so shared dependencies appear only once.
     */
    public void visitDependency(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }

        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        hashSet.add(obj);
        ArrayList dependencies = (ArrayList) ((CompactMap) this.second).get(obj);

        if (dependencies != null) {
            int size = dependencies.size();
            for (int index = 0; index < size; index++) {
                visitDependency(dependencies.get(index), arrayList, hashSet);
            }
        }

        // The node leaves the path only after its dependencies are done. A node reached twice
        // through different branches is therefore not treated as a cycle.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public void enqueue(QueuedCall queuedCall) {
        synchronized (this) {
            ((ArrayDeque<Object>) this.second).add(queuedCall);
        }
        promoteAndExecute();
    }

    /**
     * Synchronous calls go into fourth. runningCallsCount includes them, but the 64 and per-host
     * caps count only third.
     */
    public synchronized void executed(HttpCall call) {
        ((ArrayDeque) this.fourth).add(call);
    }

    /**
     * Builds a new scheduler on every call.
     */
    @Override
    public Object get() {
        return new ImmediateScheduler(
                (Executor) ((ValueProvider) this.first).get(),
                (BackendLookup) ((ValueProvider) this.second).get(),
                (TaskPlanner) ((DomainBlocker) this.third).get(),
                (StoreGuard) ((ValueProvider) this.fourth).get());
    }

    @Override
    public void cancelAnimator() {
        View view = (View) this.first;
        view.clearAnimation();
        ((ViewGroup) this.second).endViewTransition(view);
        ((f_2) this.third).d();
        if (K.H(2)) {
            Log.v("FragmentManager", "Animation from operation " + ((V_2) this.fourth) + " has been cancelled.");
        }
    }

    /**
     * The pool is created lazily on first use. It has no core threads, no thread limit and a 60
     * second idle timeout. Because the SynchronousQueue holds no tasks, each submission needs a
     * free or new thread. Concurrency is therefore bounded only by the caps in promoteAndExecute.
     */
    public synchronized ExecutorService getExecutorService() {
        if (((ThreadPoolExecutor) this.first) == null) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            SynchronousQueue synchronousQueue = new SynchronousQueue();
            // Loads the shared byte constants.
            byte[] emptyBytes = ByteConstants.EMPTY;
            NamedThreadFactory threadFactory = new NamedThreadFactory("OkHttp Dispatcher", false);
            this.first = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, threadFactory);
        }
        return (ThreadPoolExecutor) this.first;
    }

    @Override
    public void visitEnumEntry(ClassLiteral classLiteral) {
        ((ArrayList) this.first).add(new ClassLiteralValue(classLiteral));
    }

    /**
     * The lookup is by map key, and a key whose entry was cleared gives null.
     */
    public q_2 findFragmentByTag(String str) {
        P_2 stateManager = (P_2) ((HashMap) this.second).get(str);
        if (stateManager != null) {
            return stateManager.c;
        }
        return null;
    }

    /**
     * Checks each active fragment's e, then searches the holder reached through fragment.y.c. The
     * first match is returned in HashMap iteration order, which is unspecified.
     */
    public q_2 findFragmentByTagDeep(String str) {
        for (P_2 stateManager : ((HashMap<String, P_2>) this.second).values()) {
            if (stateManager != null) {
                q_2 fragment = stateManager.c;
                if (!str.equals(fragment.e)) {
                    fragment = fragment.y.c.findFragmentByTagDeep(str);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Removing an entry that is not present is an AssertionError. Promotion runs after the lock is
     * released so the freed slot can be filled at once.
     */
    public void finished(ArrayDeque arrayDeque, Object call) {
        synchronized (this) {
            if (!arrayDeque.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteAndExecute();
    }

    @Override
    public void visitEnd() {
        // Kind 24 stores the collected list only when it is non-empty. Kind 25 ends the nested
        // collector and adds its single AnnotationInfo to the parent's list. Other kinds store a
        // typed array value for a known parameter, or unwrap container annotations.
        switch (this.kind) {
            case 24: {
                Collection collected = (ArrayList) this.second;
                if (!collected.isEmpty()) {
                    ((HashMap) ((SharedBundle) this.third).entries).put((MemberKey) this.first, collected);
                }
                return;
            }
            case 25: {
                ((AnnotationCollector) this.second).visitEnd();
                ((ArrayList) ((ResourceHolder) this.third).first).add(new AnnotationValue((AnnotationInfo) ListUtilsKt.single((ArrayList) this.fourth)));
                return;
            }
            default: {
                ArrayList elements = (ArrayList) this.first;
                AnnotationCollector visitor = (AnnotationCollector) this.fourth;

                O3.i_2.e(elements, "elements");
                SimpleName name = (SimpleName) this.third;
                // A null name stores nothing.
                if (name != null) {
                    ParameterDescriptor parameter = ParameterLookup.find(name, (ClassInfo) visitor.annotationClass);
                    if (parameter != null) {
                        HashMap arguments = (HashMap) visitor.arguments;
                        List values = ListCopies.compact(elements);
                        SimpleTypeRef simpleTypeRef = ((ParameterDescriptorImpl) parameter).getType();
                        O3.i_2.d(simpleTypeRef, "parameter.type");
                        arguments.put(name, new TypedArrayValue(values, simpleTypeRef));
                    } else if (((AnnotationLoader) visitor.loader).isContainer((ClassRef) visitor.annotationClassId) && O3.i_2.a(name.asText(), "value")) {
                        ArrayList annotationValues = new ArrayList();
                        for (Object obj : elements) {
                            if (obj instanceof AnnotationValue) {
                                annotationValues.add(obj);
                            }
                        }
                        for (AnnotationValue annotationValue : (ArrayList<AnnotationValue>) annotationValues) {
                            AnnotationInfo annotation = (AnnotationInfo) annotationValue.annotation;
                            ((List) visitor.results).add(annotation);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public ArgumentVisitor visitAnnotationArgument(ClassRef classRef, SimpleName name) {
        return ((AnnotationCollector) this.first).visitAnnotationArgument(classRef, name);
    }

    @Override
    public void onEnterScope(SimpleName name, ClassLiteral classLiteral) {
        ((AnnotationCollector) this.first).onEnterScope(name, classLiteral);
    }

    @Override
    public void onScopeChanged(SimpleName name, ClassRef classRef, SimpleName entryName) {
        ((AnnotationCollector) this.first).onScopeChanged(name, classRef, entryName);
    }

    @Override
    public ArrayArgumentVisitor findAnnotationFor(SimpleName name) {
        return ((AnnotationCollector) this.first).findAnnotationFor(name);
    }

    /**
     * Wrappers are matched by identity, not equals. The list only grows: one entry per new mode.
     */
    public ModeWrapper wrapActionMode(ActionModeHandle mode) {
        ArrayList arrayList = (ArrayList) this.third;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            ModeWrapper wrapper = (ModeWrapper) arrayList.get(index);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ModeWrapper created = new ModeWrapper((Context) this.second, mode);
        arrayList.add(created);
        return created;
    }

    /**
     * Returns null for classes not in this package's map. Only classes that are found are tracked.
     */
    @Override
    public ClassRecord lookupClassData(ClassRef classId) {
        O3.i_2.e(classId, "classId");
        ClassProto proto = (ClassProto) ((LinkedHashMap) this.fourth).get(classId);
        if (proto == null) {
            return null;
        }
        ((SourceTracker) this.third).track(classId);
        NoSource source = SourceElements.NONE;
        return new ClassRecord(
                (SharedBundle) this.first,
                proto,
                (FormatVersion) this.second,
                source);
    }

    @Override
    public void onAttributeSet(SimpleName name, Object obj) {
        ((AnnotationCollector) this.first).onAttributeSet(name, obj);
    }

    public ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (P_2 stateManager : ((HashMap<String, P_2>) this.second).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    public ArrayList getFragmentsWithNulls() {
        ArrayList arrayList = new ArrayList();
        for (P_2 stateManager : ((HashMap<String, P_2>) this.second).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager.c);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    /**
     * Results are memoized per pair of class id and list.
     */
    public ClassInfo getClassDescriptor(ClassRef classId, List list) {
        O3.i_2.e(classId, "classId");
        return (ClassInfo) ((MemoFunction) this.fourth).apply(new ClassRequest(classId, list));
    }

    /**
     * Returns the shared immutable empty list when nothing is added. Otherwise it returns a copy
     * taken under the lock, so callers can iterate while fragments are added.
     */
    public List getAddedFragments() {
        if (((ArrayList) this.first).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (((ArrayList) this.first)) {
            return new ArrayList((ArrayList) this.first);
        }
    }

    /**
     * Each tracker gets the application context. API 24 and above use the callback network
     * tracker, and earlier versions use the broadcast one.
     */
    public ResourceHolder(Context context, DomainBlocker domainBlocker) {
        this.kind = 5;
        O3.i_2.e(context, "context");
        Context applicationContext = context.getApplicationContext();
        O3.i_2.d(applicationContext, "context.applicationContext");
        StateTracker firstTracker = new StateTracker(applicationContext, domainBlocker, 0);
        Context applicationContext2 = context.getApplicationContext();
        O3.i_2.d(applicationContext2, "context.applicationContext");
        StateTracker secondTracker = new StateTracker(applicationContext2, domainBlocker, 1);
        Context applicationContext3 = context.getApplicationContext();
        O3.i_2.d(applicationContext3, "context.applicationContext");
        String tag = NetworkTrackers.TAG;
        BaseTracker networkTracker = Build.VERSION.SDK_INT >= 24 ? new CallbackNetworkTracker(applicationContext3, domainBlocker) : new BroadcastNetworkTracker(applicationContext3, domainBlocker);
        Context applicationContext4 = context.getApplicationContext();
        O3.i_2.d(applicationContext4, "context.applicationContext");

        this.first = firstTracker;
        this.second = secondTracker;
        this.third = networkTracker;
        this.fourth = new StateTracker(applicationContext4, domainBlocker, 2);
    }

    public ResourceHolder(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    public ResourceHolder(ProfileConfig profileConfig, ModuleInfo moduleDescriptor) {
        this.kind = 16;
        O3.i_2.e(moduleDescriptor, "module");
        this.first = profileConfig;
        this.second = moduleDescriptor;
        this.third = profileConfig.memoize(new CacheLoader(this, 1));
        this.fourth = profileConfig.memoize(new CacheLoader(this, 0));
    }

    /**
     * Kind 12 holds the added list, the active map and the results map. Kind 19 holds the ready,
     * running async and running sync deques, with the executor created later in first.
     */
    public ResourceHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.first = new SimplePool(10);
                this.second = new CompactMap(0);
                this.third = new ArrayList();
                this.fourth = new HashSet();
                break;
            case 12:
                this.first = new ArrayList();
                this.second = new HashMap();
                this.third = new HashMap();
                break;
            case 19:
                this.second = new ArrayDeque();
                this.third = new ArrayDeque();
                this.fourth = new ArrayDeque();
                break;
            case 22:
                this.first = null;
                this.second = new ArrayList();
                this.third = null;
                this.fourth = "";
                break;
            default:
                this.first = new SmallMap();
                this.second = new SparseArray();
                this.third = new SmallArray();
                this.fourth = new SmallMap();
                break;
        }
    }

    /**
     * The map keeps the proto order and has a minimum capacity of 16. A later class with the same
     * id replaces the earlier one.
     */
    public ResourceHolder(PackageProto packageProto, SharedBundle bundle, FormatVersion formatVersion, SourceTracker sourceTracker) {
        this.kind = 6;
        this.first = bundle;
        this.second = formatVersion;
        this.third = sourceTracker;
        Iterable iterable = packageProto.classList;
        O3.i_2.d(iterable, "proto.class_List");

        int capacity = MapSizing.capacityFor(CollectionUtilsKt.sizeOrDefault(10, iterable));
        int initialCapacity = capacity >= 16 ? capacity : 16;

        // linked hash map with initial capacity
        LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);
        for (Object obj : iterable) {
            ClassProto classProto = (ClassProto) obj;
            linkedHashMap.put(NameResolving.classIdOf((SharedBundle) this.first, classProto.fqName), obj);
        }

        this.fourth = linkedHashMap;
    }

    /**
     * Captures the message, class name and trimmed trace, and recurses down the cause chain.
     * fourth is null for the last cause.
     */
    public ResourceHolder(Throwable throwable, StackTraceTrimmer stackFormatter) {
        this.kind = 4;
        this.first = throwable.getLocalizedMessage();
        this.second = throwable.getClass().getName();
        this.third = stackFormatter.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.fourth = (cause != null) ? new ResourceHolder(cause, stackFormatter) : null;
    }

    public ResourceHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.first = database;
        this.second = new EntityInserter(database, 2);
        this.third = new SqlStatement(database, 0);
        this.fourth = new SqlStatement(database, 1);
    }

    /**
     * The tail starts as an already completed result, so the first submitted task does not wait.
     * third is used only as the lock object.
     */
    public ResourceHolder(ExecutorService executor) {
        this.kind = 27;
        this.second = TaskResults.completed(null);
        this.third = new Object();
        this.fourth = new ThreadLocal();

        this.first = executor;
        executor.execute(new IndexedRunnable(24, this));
    }

    /**
     * The char array holds two slots per metadata entry, so a code point above U+FFFF fits as a
     * surrogate pair. Entry 3, for example, is written starting at char 6. An absent field (offset
     * 0) reads as length 0.
     */
    public ResourceHolder(Typeface typeface, FlatTable metadataList) {
        this.kind = 10;
        this.fourth = typeface;
        this.first = metadataList;

        this.third = new androidx.emoji2.text.r_2(1024);
        // Length of the metadata list vector.
        int listOffset = metadataList.offsetOf(6);
        int listLength;
        if (listOffset != 0) {
            int fieldPosition = listOffset + metadataList.position;
            // Vector offsets are stored relative to the field position. The vector's first int is
            // its element count.
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(fieldPosition) + fieldPosition;
            listLength = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            listLength = 0;
        }
        this.second = new char[listLength * 2];

        int countOffset = metadataList.offsetOf(6);
        int count;
        if (countOffset != 0) {
            int fieldPosition = countOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(fieldPosition) + fieldPosition;
            count = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            androidx.emoji2.text.o_2 emoji = new androidx.emoji2.text.o_2(this, index);
            MetadataTable idTable = emoji.b();
            int idOffset = idTable.offsetOf(4);
            int codePoint = idOffset != 0 ? ((ByteBuffer) idTable.buffer).getInt(idOffset + idTable.position) : 0;
            int charIndex = index * 2;
            Character.toChars(codePoint, (char[]) this.second, charIndex);

            MetadataTable checkTable = emoji.b();
            int checkOffset = checkTable.offsetOf(16);
            int checkLength;
            if (checkOffset != 0) {
                int fieldPosition = checkOffset + checkTable.position;
                int vectorStart = ((ByteBuffer) checkTable.buffer).getInt(fieldPosition) + fieldPosition;
                checkLength = ((ByteBuffer) checkTable.buffer).getInt(vectorStart);
            } else {
                checkLength = 0;
            }
            // Every entry must have at least one code point. The entry is then added to the lookup
            // covering indices 0 to length - 1.
            Preconditions.check("invalid metadata codepoint length", checkLength > 0);

            MetadataTable lengthTable = emoji.b();
            int lengthOffset = lengthTable.offsetOf(16);
            int codepointsLength;
            if (lengthOffset != 0) {
                int fieldPosition = lengthOffset + lengthTable.position;
                int vectorStart = ((ByteBuffer) lengthTable.buffer).getInt(fieldPosition) + fieldPosition;
                codepointsLength = ((ByteBuffer) lengthTable.buffer).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            int lastIndex = codepointsLength - 1;
            ((androidx.emoji2.text.r_2) this.third).a(emoji, 0, lastIndex);
        }
    }

    public ResourceHolder(SharedBundle bundle, MemberKey memberKey) {
        this.kind = 24;
        this.fourth = bundle;
        this.kind = 24;
        this.third = bundle;
        this.first = memberKey;
        this.second = new ArrayList();
    }

    public ResourceHolder(Context context, ActionMode.Callback callback) {
        this.kind = 20;
        this.second = context;
        this.first = callback;
        this.third = new ArrayList();
        this.fourth = new CompactMap(0);
    }

    public ResourceHolder(AnnotationLoader annotationLoader, SimpleName name, AnnotationCollector collector) {
        this.kind = 26;
        this.second = annotationLoader;
        this.third = name;
        this.fourth = collector;
        this.first = new ArrayList();
    }

    /**
     * first and second are the same collector. The forwarding methods use first and visitEnd uses
     * second.
     */
    public ResourceHolder(AnnotationCollector collector, ResourceHolder watcher, ArrayList arrayList) {
        this.kind = 25;
        this.second = collector;
        this.third = watcher;
        this.fourth = arrayList;
        this.first = collector;
    }

    public ResourceHolder(RecyclerView recyclerView) {
        this.kind = 9;
        this.first = recyclerView;
    }

    /**
     * Enum entries are keyed by their resolved name, with the same minimum capacity of 16 and the
     * same rule that later duplicates replace earlier ones.
     */
    public ResourceHolder(DeserializedClass proto) {
        this.kind = 7;
        this.fourth = proto;

        Iterable iterable = proto.classProto.enumEntryList;
        O3.i_2.d(iterable, "classProto.enumEntryList");

        int capacity = MapSizing.capacityFor(CollectionUtilsKt.sizeOrDefault(10, iterable));
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : iterable) {
            EnumEntryProto entryProto = (EnumEntryProto) obj;
            linkedHashMap.put(NameResolving.nameOf((NameTable) proto.context.nameResolver, entryProto.name), obj);
        }

        this.first = linkedHashMap;

        DeserializedClass owner = (DeserializedClass) this.fourth;
        this.second = ((DecoderComponents) owner.context.components).storage.lazyValue(new EnumEntryLoader(this, 0, owner));

        ProfileConfig config = ((DecoderComponents) ((DeserializedClass) this.fourth).context.components).storage;
        IndexedFunction indexedFunction = new IndexedFunction(7, this);

        this.third = new LazyHolder(config, indexedFunction);
    }

    /**
     * This constructor sets kind 3 and creates both page action handlers bound to this holder.
     */
    public ResourceHolder(ViewPager2 viewPager2) {
        this(3, false);
        this.kind = 3;
        this.fourth = viewPager2;
        this.first = new CertificateManager(7, this);
        this.second = new IndexedAction(7, this);
    }
}
}

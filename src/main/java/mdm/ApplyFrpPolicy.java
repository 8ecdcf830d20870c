/*
 * Coroutine body that applies an FRP policy through a DpmManagerImpl and reports the outcome as a
 * Boolean. It captures the manager, the enable flag and the account array; invoke builds a fresh
 * copy bound to the caller's continuation and runs it at once. The API level picks between the
 * modern and legacy helpers, and expected failures are logged and turned into false instead of
 * being thrown.
 */
package mdm;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import android.os.Build;
import android.util.Log;

import kotlinx.coroutines.CoroutineScope;

import io.github.lorvalia.libmdm.DpmManagerImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ApplyFrpPolicy extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String[] $accounts;
    public final boolean $enable;
    public final DpmManagerImpl this$0;

    public ApplyFrpPolicy(DpmManagerImpl dpm, boolean enable, String[] accounts, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dpm;
        this.$enable = enable;
        this.$accounts = accounts;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyFrpPolicy(this.this$0, this.$enable, this.$accounts, continuation);
    }

    /**
     * The value of invokeSuspend is returned directly, so the caller receives true or false.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ApplyFrpPolicy) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, outside the try, so it propagates instead of
        // becoming false.
        ResultKt.throwOnFailure(obj);
        try {
            DpmManagerImpl dpm = this.this$0;
            boolean enable = this.$enable;
            String[] accounts = this.$accounts;
            // API level 30 and above take the modern path; both paths receive the account array
            // converted to a list.
            if (Build.VERSION.SDK_INT >= 30) {
                DpmManagerImpl.access$applyModernFrpPolicy(dpm, enable, ArraysKt.toList(accounts));
            } else {
                DpmManagerImpl.access$applyLegacyFrpPolicy(dpm, enable, ArraysKt.toList(accounts));
            }
            return true;
        } catch (SecurityException e) {
            Log.e("DpmManagerImpl", "Failed to apply FRP policy. App is likely not the device owner.", e);
            return false;
        } catch (UnsupportedOperationException e) {
            Log.e("DpmManagerImpl", "FRP is not supported on this device.", e);
            return false;
        } catch (Exception e) {
            Log.e("DpmManagerImpl", "An unexpected error occurred while applying FRP policy.", e);
            return false;
        }
    }
}

/*
 * Saved state for a suspended DpmManagerImpl.installApp call, tied to the manager instance that
 * started it.
 */
package mdm;

import io.github.lorvalia.libmdm.DpmManagerImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallAppContinuation extends ContinuationImpl {
    /**
     * Holds one saved local of installApp across the suspension.
     */
    public Object L$0;
    public Object result;
    public int label;
    public final DpmManagerImpl this$0;

    public InstallAppContinuation(DpmManagerImpl dpmManagerImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = dpmManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label flags a resumed call; installApp is re-entered with a null
        // argument and this continuation.
        return this.this$0.installApp(null, this);
    }
}

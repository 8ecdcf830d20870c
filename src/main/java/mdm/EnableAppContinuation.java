/*
 * Saved state for the suspendable loop in CoroutineUtils.enableEach that enables apps one by one.
 */
package mdm;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import util.CoroutineUtils;

public final class EnableAppContinuation extends ContinuationImpl {
    /**
     * The manager and the iterator position survive each suspension in these fields.
     */
    public AppManager L$0;
    public Iterator L$1;
    public int label;
    public Object result;

    public EnableAppContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption in Kotlin's state-machine convention; enableEach
        // is re-entered with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.INSTANCE.enableEach(null, null, this);
    }
}

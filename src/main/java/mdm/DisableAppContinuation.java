package mdm;

import java.util.Iterator;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import helpers.CoroutineUtils;

public final class DisableAppContinuation extends ContinuationImpl {
    public AppManager L$0;
    public Iterator L$1;
    public int label;
    public Object result;

    public DisableAppContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed. The call reads its state from this
        // object, not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.runDisableApp(null, null, this);
    }
}

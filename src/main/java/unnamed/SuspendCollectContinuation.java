/*
 * Holds the suspended state of CoroutineSingletons2.collect. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls collect again with this continuation so that it
 * can resume.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class SuspendCollectContinuation extends ContinuationBase {
    public int label;
    public Iterator iterator;
    public StateFlowCollector flowCollector;
    public Context context;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineSingletons2.collect(null, null, this);
    }

    public SuspendCollectContinuation(Continuation continuation) {
        super(continuation);
    }

}

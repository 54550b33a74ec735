/*
 * Resumes Preconditions3.sync: each resumption stores the result, sets the sign bit of label while
 * keeping its other bits, and re-enters sync with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FolderSyncContinuation extends ContinuationImpl {
    public FolderSyncState state;
    public Object result;
    public int label;

    public FolderSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Preconditions3.sync(null, this);
    }
}

// Stands in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl (the base of compiled suspend functions' continuations) under the invented name ContinuationBase.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}

/*
 * Coroutine continuation for FlowSource.resolveMedia. On resumption it keeps the resumed value in
 * savedArg, sets the sign bit of labelBits and calls resolveMedia again, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithResult extends ContinuationImpl {
    public Object savedArg;
    public final FlowSource this$0;
    public int labelBits;
    public voice.common.BookId result;

    public ContinuationWithResult(FlowSource flowSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object resumedValue) {
        this.savedArg = resumedValue;
        // The sign bit flags this continuation as being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.resolveMedia(this);
    }
}

/*
 * Coroutine continuation for Uploader.cancelActiveNotifications. When resumed, it stores the value
 * in result and calls that method again with itself, so the suspended call carries on.
 */
package unnamed;

public final class ContinuationWithOwner extends ContinuationBase {
    public final Uploader this$0;
    public Object result;
    public int labelBits;

    public ContinuationWithOwner(Uploader uploader, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = uploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this continuation as being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.cancelActiveNotifications(this);
    }
}

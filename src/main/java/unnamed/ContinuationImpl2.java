/*
 * Resumption state that stores the result it is resumed with and passes itself back into
 * DownloadNotificationController.execute.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
    public Object result;
    public int label;
    public final DownloadNotificationController owner;

    public ContinuationImpl2(DownloadNotificationController owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering execute and leaves the lower bits as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}

/*
 * Resumes a suspended updateForeground call on a DownloadNotificationController: invokeSuspend
 * saves the result, sets label's top bit and re-enters updateForeground with false and this
 * continuation.
 */
package unnamed;

public final class ContinuationImplWithFlag extends ContinuationBase {
    public boolean flag;
    public Object result;
    public int label;
    public final DownloadNotificationController owner;

    public ContinuationImplWithFlag(DownloadNotificationController downloadNotificationController, ContinuationBase completion) {
        super(completion);
        this.owner = downloadNotificationController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateForeground(false, this);
    }
}

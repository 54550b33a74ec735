/*
 * Callback that triggers host feedback and runs a wrapped action. When enabled, it also appends
 * the next counter value to an observable list and launches a fade animation in the given scope.
 */
package unnamed;

import java.util.List;

public final class RefreshAction implements BackCallback {

    public final BackCallback action;
    public final boolean shouldRun;
    public final TaskScope scope;
    public final ObservableState listState;
    public final LongState counter;
    public final EffectAnimator effectHandler;
    public final FeedbackHost host;


    public RefreshAction(FeedbackHost host, BackCallback action, boolean shouldRun, TaskScope scope, ObservableState listState, LongState counter, EffectAnimator effectHandler) {
        this.host = host;
        this.action = action;
        this.shouldRun = shouldRun;
        this.scope = scope;
        this.listState = listState;
        this.counter = counter;
        this.effectHandler = effectHandler;
    }

    /**
     * The host must be a FeedbackHostImpl because it is cast before perform(6) runs. Feedback
     * happens before the wrapped action.
     */
    @Override
    public final Object invoke() {
        ((FeedbackHostImpl) this.host).perform(6);
        this.action.invoke();
        if (this.shouldRun) {
            ObservableState listState = this.listState;
            List list = (List) listState.getValue();
            long count = this.counter.getLong();
            // The value read before the increment is the one appended: a counter of 3 adds 3 to
            // the list and leaves the counter at 4.
            this.counter.setLong(1L + count);
            listState.setValue(ListExtensions.withAdded(count, list));
            // The animation is launched only after the list has been updated.
            CoroutineBuilders.launch(this.scope, null, null, new FadeAnimation(this.effectHandler, null, (byte) 5), 3);
        }
        return UnitResult.INSTANCE;
    }
}

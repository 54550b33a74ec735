/*
 * Continuation for Connector.route: on resume it stores the result, sets the sign bit of label to
 * mark a resumption, and calls owner.route again with this object.
 */
package unnamed;

public final class EventRouteContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final Connector owner;

    public EventRouteContinuation(Connector owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.route(null, this);
    }
}

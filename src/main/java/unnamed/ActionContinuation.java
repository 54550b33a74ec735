/*
 * Wraps one of three single-step suspend actions, chosen by variant, behind a one-argument suspend
 * function: 0 stops an Animatable, 1 runs a DeferredAction and hands back its result, and any
 * other value sets the active state of an OverlayController's holder to false. invoke builds a
 * fresh instance bound to the caller's continuation and runs it at once with Unit, so each call
 * gets its own object.
 */
package unnamed;

public final class ActionContinuation extends SuspendLambda implements SuspendFunction1
{
    public final byte variant;
    public final Object target;

    public ActionContinuation(byte b, Continuation continuation, Object target)
    {
        super(1, continuation);
        variant = b;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj)
    {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Continuation continuation = (Continuation) obj;
        switch (variant)
        {
            case 0:
                new ActionContinuation((byte) 0, continuation, (Animatable) target).invokeSuspend(unit);
                return unit;
            case 1:
                // Only this branch returns what invokeSuspend returns; branches 0 and 2 discard it
                // and return Unit.
                return new ActionContinuation((byte) 1, continuation, (DeferredAction) target).invokeSuspend(unit);
            default:
                new ActionContinuation((byte) 2, continuation, (OverlayController) target).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (variant)
        {
            case 0:
                ObjectKt.throwOnFailure(obj);
                ((Animatable) target).stop();
                return unit;
            case 1:
                ObjectKt.throwOnFailure(obj);
                return ((DeferredAction) target).run();
            default:
                ObjectKt.throwOnFailure(obj);
                ((OverlayController) target).holder.activeState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}

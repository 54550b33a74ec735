/*
 * Deferred call that draws one of two overlays from the captured target, flag and content,
 * choosing the overlay by the variant byte and passing adjusted change flags along.
 */
package unnamed;

public final class ByteSwitchFunction implements SuspendFunction2 {

    public final byte variant;
    public final ActionTarget state;
    public final boolean flag;
    public final ContentLambda callbacks;
    /**
     * Base change flags; invoke sets bit 0 on a copy before passing them on.
     */
    public final int flags;

    public ByteSwitchFunction(ActionTarget actionTarget, boolean flag, ContentLambda contentLambda, int flags, byte variant) {
        this.variant = variant;
        this.state = actionTarget;
        this.flag = flag;
        this.callbacks = contentLambda;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        ActionTarget actionTarget = this.state;
        boolean flag = this.flag;
        ContentLambda contentLambda = this.callbacks;

        // The second argument must be an Integer. It is unboxed, which fails on null, but its
        // value is otherwise ignored.
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();

        // Example: flags 4 become 5, and odd flags stay unchanged.
        int changedFlags = this.flags | 1;
        switch (variant) {
            case 0:
                ComposeUtils.conditionalOverlay(actionTarget, flag, contentLambda, composer, CoroutineSingletons2.updateChangedFlags(changedFlags));
                return unit;
            // Every variant other than 0 takes this branch.
            default:
                OverlayScreens.alternateOverlay(actionTarget, flag, contentLambda, composer, CoroutineSingletons2.updateChangedFlags(changedFlags));
                return unit;
        }
    }
}

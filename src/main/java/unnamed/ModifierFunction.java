/*
 * A two-argument composable lambda that passes its ten stored values and the composer to
 * Preconditions3.apply, with the kind byte chosen by the constructor deciding how. Kind 0 checks
 * the change bits and may skip, keeping earlier output. Kind 1 always calls apply, with change
 * bits taken from CoroutineSingletons2.changedFlags(1).
 */
package unnamed;

public final class ModifierFunction implements Function2 {
    public final byte kind;
    public final Density density;
    public final TextStyle textStyle;
    public final boolean enabled;
    public final boolean clipToBounds;
    public final boolean visible;
    public final boolean focusable;
    public final Recorder layoutDirection;
    public final Bound start;
    public final Bound end;
    public final ComposableLambda constraints;

    /**
     * Builds kind 0, while the overload with a trailing int stores the same fields but builds kind
     * 1.
     */
    public ModifierFunction(Density density, TextStyle textStyle, boolean z, boolean z2, boolean z3, boolean z4, Recorder recorder, Bound bound, Bound bound2, ComposableLambda composableLambda) {
        this.kind = (byte) 0;
        this.density = density;
        this.textStyle = textStyle;
        this.enabled = z;
        this.clipToBounds = z2;
        this.visible = z3;
        this.focusable = z4;
        this.layoutDirection = recorder;
        this.start = bound;
        this.end = bound2;
        this.constraints = composableLambda;
    }

    public ModifierFunction(Density density, TextStyle textStyle, boolean z, boolean z2, boolean z3, boolean z4, Recorder recorder, Bound bound, Bound bound2, ComposableLambda composableLambda, int i) {
        this.kind = (byte) 1;
        this.density = density;
        this.textStyle = textStyle;
        this.enabled = z;
        this.clipToBounds = z2;
        this.visible = z3;
        this.focusable = z4;
        this.layoutDirection = recorder;
        this.start = bound;
        this.end = bound2;
        this.constraints = composableLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Composer composer2 = (Composer) arg1;
                int intValue = (Integer) arg2;
                // With change bits of 2, paramsChanged is false and skipFlag is 0, and with 3 they
                // are true and 1. Apply runs only when shouldExecute accepts them.
                boolean paramsChanged = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldExecute(skipFlag, paramsChanged)) {
                    Preconditions3.apply(this.density, this.textStyle, this.enabled, this.clipToBounds, this.visible, this.focusable, this.layoutDirection, this.start, this.end, this.constraints, composerImpl, 0);
                } else {
                    // Leaves the previous composition of this group in place.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Apply receives these flags in place of the caller's arg2, so this kind never
                // skips.
                int changedFlags = CoroutineSingletons2.changedFlags(1);
                Preconditions3.apply(this.density, this.textStyle, this.enabled, this.clipToBounds, this.visible, this.focusable, this.layoutDirection, this.start, this.end, this.constraints, composer3, changedFlags);
                return unit;
        }
    }
}

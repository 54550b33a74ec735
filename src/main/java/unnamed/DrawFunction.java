/*
 * A two-argument composable lambda that forwards its stored text-drawing parameters to
 * ContentLayer.draw, with the kind byte set by the constructor choosing one of two call paths.
 * Kind 0 holds a ClickHandler and draws only when the composer's skip check allows. Kind 1 holds a
 * ready Function0 and always draws.
 */
package unnamed;

public final class DrawFunction implements Function2 {
    public final byte kind;
    public final FlowSource density;
    public final FontRegistry fontRegistry;
    /**
     * Holds a ClickHandler for kind 0 and a Function0 for kind 1, and invoke casts it to match.
     */
    public final Object payload;
    public final LazyValue textStyle;
    public final Overflow overflow;
    public final long lineHeight;
    public final float softWrapWidth;
    public final ComposableLambda constraints;

    public DrawFunction(FlowSource flowSource, FontRegistry fontRegistry, ClickHandler clickHandler, LazyValue lazyValue, Overflow overflow, long j, float f, ComposableLambda composableLambda) {
        this.kind = (byte) 0;
        this.density = flowSource;
        this.fontRegistry = fontRegistry;
        this.payload = clickHandler;
        this.textStyle = lazyValue;
        this.overflow = overflow;
        this.lineHeight = j;
        this.softWrapWidth = f;
        this.constraints = composableLambda;
    }

    public DrawFunction(FlowSource flowSource, FontRegistry fontRegistry, Function0 function0, LazyValue lazyValue, Overflow overflow, long j, float f, ComposableLambda composableLambda, int i) {
        this.kind = (byte) 1;
        this.density = flowSource;
        this.fontRegistry = fontRegistry;
        this.payload = function0;
        this.textStyle = lazyValue;
        this.overflow = overflow;
        this.lineHeight = j;
        this.softWrapWidth = f;
        this.constraints = composableLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        switch (b) {
            case 0:
                ClickHandler clickHandler = (ClickHandler) obj;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                // For example, change bits of 2 give paramsChanged false and skipFlag 0, while 3
                // gives true and 1.
                boolean paramsChanged = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, paramsChanged)) {
                    // The ActionWrapper is remembered across recompositions and rebuilt only when
                    // the click handler changes or nothing was stored yet. Draw therefore receives
                    // the same onClick instance for as long as the handler stays the same.
                    boolean changed = composerImpl.changed(clickHandler);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == ComposerHelper.EMPTY) {
                        rememberedValue = new ActionWrapper(clickHandler, (byte) 2);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    ContentLayer.draw(density, fontRegistry, onClick, textStyle, overflow, lineHeight, softWrapWidth, constraints, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                // Kind 1 runs no skip check and builds its change bits from
                // CoroutineSingletons2.changedFlags(1) rather than from arg2.
                Function0 function0 = (Function0) obj;
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = CoroutineSingletons2.changedFlags(1);
                ContentLayer.draw(density, fontRegistry, function0, textStyle, overflow, lineHeight, softWrapWidth, constraints, composer2, changedFlags);
                return unit;
        }
    }
}

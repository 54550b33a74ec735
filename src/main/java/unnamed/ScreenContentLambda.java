/*
 * Composable wrapper that captures ten grid layout arguments and, when invoked with a Composer,
 * passes them unchanged to AppHelpers.RenderPlaybackControls. The flags sent on are always derived
 * from the constant 1572865 through updateChangedFlags, so every invocation reports the same flags
 * whatever the caller passed.
 */
package unnamed;

public final class ScreenContentLambda implements SuspendFunction2 {
    public final GridColumns columns;
    public final FlowSource modifier;
    public final GridState state;
    public final EdgeInsets contentPadding;
    public final VerticalArrangement verticalArrangement;
    public final HorizontalArrangement horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final GridContent content;

    public ScreenContentLambda(GridColumns columns, FlowSource modifier, GridState state, EdgeInsets contentPadding, VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, GridContent content, int changed) {
        this.columns = columns;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        AppHelpers.RenderPlaybackControls(this.columns, this.modifier, this.state, this.contentPadding, this.verticalArrangement, this.horizontalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer, CoroutineSingletons2.updateChangedFlags(1572865));
        return Unit.INSTANCE;
    }
}

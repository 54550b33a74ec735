/*
 * Stored call that keeps every argument of one of three composable functions and replays them when
 * invoked with a composer and an int. variant picks the target: 0 calls InputFields.render, 1
 * calls InputFields.renderAlternate, and any other value calls BarLayouts.layout. The input-field
 * constructor takes the variant as its last argument, while the bar constructor always sets 2. The
 * nine Object fields hold different types per variant and are cast back in invoke.
 */
package unnamed;

public final class WrappedComposableLambda implements Lambda2 {
    public final byte variant;
    public final Object first;
    /**
     * FlowSource in every variant. It is passed second to the input renders and first to the bar
     * layout.
     */
    public final FlowSource slot;
    /**
     * Passed third to the input renders and sixth to the bar layout.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    /**
     * Caller flags. invoke sets bit 0 before passing them on.
     */
    public final int flags;
    public final int changed;

    /**
     * Bar variant. The three slots, placement, callback, state, colors, behavior and insets fill
     * first through ninth in that order.
     */
    public WrappedComposableLambda(FlowSource flowSource, ContentSlot firstSlot, ContentSlot secondSlot, ContentSlot thirdSlot, PlacementSpec placement, boolean z, UnaryCallback callback, BarState barState, BarColors barColors, BarBehavior barBehavior, EdgeInsets edgeInsets, int i, int i2) {
        this.variant = (byte) 2;
        this.slot = flowSource;
        this.first = firstSlot;
        this.second = secondSlot;
        this.third = thirdSlot;
        this.fourth = placement;
        this.flag = z;
        this.fifth = callback;
        this.sixth = barState;
        this.seventh = barColors;
        this.eighth = barBehavior;
        this.ninth = edgeInsets;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.changed;
        int i2 = this.flags;
        Object ninth = this.ninth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0:
                InputValue value = (InputValue) first;
                InputStyle style = (InputStyle) second;
                InputOptions options = (InputOptions) third;
                InputActions actions = (InputActions) fourth;
                InputTransform transform = (InputTransform) fifth;
                InputScroll scroll = (InputScroll) sixth;
                InputSizing sizing = (InputSizing) seventh;
                InputColors colors = (InputColors) eighth;
                InputShape shape = (InputShape) ninth;
                ((Integer) obj2).getClass();
                // flags is ORed with 1 before updateChangedFlags, for example 6 becomes 7, while
                // changed is passed on without that bit.
                InputFields.render(value, this.slot, this.flag, style, options, actions, transform, scroll, sizing, colors, shape, (UiComposer) obj, ComposeHelpers.updateChangedFlags(i2 | 1), ComposeHelpers.updateChangedFlags(i));
                return unit;
            case 1:
                InputValue value2 = (InputValue) first;
                InputStyle style2 = (InputStyle) second;
                InputOptions options2 = (InputOptions) third;
                InputActions actions2 = (InputActions) fourth;
                InputTransform transform2 = (InputTransform) fifth;
                InputScroll scroll2 = (InputScroll) sixth;
                InputSizing sizing2 = (InputSizing) seventh;
                InputColors colors2 = (InputColors) eighth;
                InputShape shape2 = (InputShape) ninth;
                ((Integer) obj2).getClass();
                InputFields.renderAlternate(value2, this.slot, this.flag, style2, options2, actions2, transform2, scroll2, sizing2, colors2, shape2, (UiComposer) obj, ComposeHelpers.updateChangedFlags(i2 | 1), ComposeHelpers.updateChangedFlags(i));
                return unit;
            default:
                // Reached by variant 2 and by any input-field instance built with a byte other
                // than 0 or 1. For such an instance these casts fail with ClassCastException, so
                // that constructor must be given 0 or 1.
                ContentSlot firstSlot = (ContentSlot) first;
                ContentSlot secondSlot = (ContentSlot) second;
                ContentSlot thirdSlot = (ContentSlot) third;
                PlacementSpec placement = (PlacementSpec) fourth;
                UnaryCallback callback = (UnaryCallback) fifth;
                BarState barState = (BarState) sixth;
                BarColors barColors = (BarColors) seventh;
                BarBehavior barBehavior = (BarBehavior) eighth;
                EdgeInsets edgeInsets = (EdgeInsets) ninth;
                ((Integer) obj2).getClass();
                BarLayouts.layout(this.slot, firstSlot, secondSlot, thirdSlot, placement, this.flag, callback, barState, barColors, barBehavior, edgeInsets, (UiComposer) obj, ComposeHelpers.updateChangedFlags(i2 | 1), ComposeHelpers.updateChangedFlags(i));
                return unit;
        }
    }

    /**
     * Input-field variant. Style, options, actions, transform, scroll, sizing, colors and shape
     * fill second through ninth, with the value in first.
     */
    public WrappedComposableLambda(InputValue value, FlowSource flowSource, boolean z, InputStyle style, InputOptions options, InputActions actions, InputTransform transform, InputScroll scroll, InputSizing sizing, InputColors colors, InputShape shape, int i, int i2, byte b) {
        this.variant = b;
        this.first = value;
        this.slot = flowSource;
        this.flag = z;
        this.second = style;
        this.third = options;
        this.fourth = actions;
        this.fifth = transform;
        this.sixth = scroll;
        this.seventh = sizing;
        this.eighth = colors;
        this.ninth = shape;
        this.flags = i;
        this.changed = i2;
    }
}

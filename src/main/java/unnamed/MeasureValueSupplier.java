/*
 * Supplies one number from the node's lazy layout state on each call: variant 0 the scroll offset,
 * 1 the maximum scroll offset, any other the viewport size minus the content padding.
 */
package unnamed;

public final class MeasureValueSupplier implements BackCallback
{
    public final byte variant;
    public final LazyLayoutSemanticsNode skipSemantics;
    
    public MeasureValueSupplier(final LazyLayoutSemanticsNode skipSemantics, byte variant) {
        this.variant = variant;
        this.skipSemantics = skipSemantics;
    }
    
    @Override
    public final Object getValue() {
        switch (this.variant) {
            case 0: {
                return this.skipSemantics.state.getScrollOffset();
            }
            case 1: {
                return this.skipSemantics.state.getMaxScrollOffset();
            }
            default: {
                // Example: viewport 800 with padding 50 gives 750.0.
                return (float)(this.skipSemantics.state.getViewportSize() - this.skipSemantics.state.getContentPadding());
            }
        }
    }
}

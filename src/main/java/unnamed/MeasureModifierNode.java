/*
 * Layout modifier node whose measure wraps the raw constraints long in PackedConstraints and
 * delegates to measureBlock, which must be set before measure is called.
 */
package unnamed;

public final class MeasureModifierNode extends ModifierNode implements IntrinsicSizeMeasurePolicy
{
    public SuspendFunction3 measureBlock;
    
    @Override
    public final zr3 measure(final as3 measureScope, final ur3 measurable, final long n) {
        return (zr3)this.measureBlock.invoke(measureScope, measurable, new PackedConstraints(n));
    }
    
    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}

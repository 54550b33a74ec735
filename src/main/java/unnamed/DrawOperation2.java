/*
 * Placement callback used by layouts: invoked with a placement scope, it places the one stored
 * Placeable at the origin and returns Unit. The variant byte only selects which dt4 helper or
 * scope call does the placing, including layer variants and placeChild; variant 10 mirrors the
 * child itself for right-to-left layouts.
 */
package unnamed;

public final class DrawOperation2 implements SuspendFunction1
{
    public final byte variant;
    public final Placeable drawParams;
    
    public DrawOperation2(final Placeable drawParams, final byte variant) {
        this.variant = variant;
        this.drawParams = drawParams;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.variant) {
            // Variants outside 0 to 21 use the same relative helper as variant 1.
            default: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 0: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 1: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 2: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 3: {
                final dt4 scope = (dt4)o;
                // getClass() throws NullPointerException on a null scope before anything is
                // placed.
                scope.getClass();
                scope.placeChild(this.drawParams, 0, 0, 0.0f);
                return Unit.INSTANCE;
            }
            case 4: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 5: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 6: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 7: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 8: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 9: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 10: {
                final dt4 scope2 = (dt4)o;
                // right-to-left: mirror the child against the parent width
                if (scope2.getLayoutDirection() != LayoutDirection.Ltr && scope2.getParentWidth() != 0) {
                    // The x offset sits in the high 32 bits of the packed long and y stays 0.
                    // Example: parent width 400 and child width 100 give x 300, so the child ends
                    // flush with the parent's right edge.
                    final long offset = (long)(scope2.getParentWidth() - this.drawParams.width) << 32;
                    // In both branches prepareChild runs on the child before placeAt is called.
                    scope2.prepareChild(this.drawParams);
                    // The child's apparentToRealOffset is added to the mirrored position rather
                    // than replacing it.
                    this.drawParams.placeAt(IntOffsetMath.plus(offset, this.drawParams.apparentToRealOffset), 0.0f, null);
                    return Unit.INSTANCE;
                }
                else {
                    scope2.prepareChild(this.drawParams);
                    final Placeable drawParams2 = this.drawParams;
                    // Left-to-right, or a parent width of 0, keeps x at 0 and applies only the
                    // child's own offset.
                    drawParams2.placeAt(IntOffsetMath.plus(0L, drawParams2.apparentToRealOffset), 0.0f, null);
                    return Unit.INSTANCE;
                }
            }
            case 11: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 12: {
                // Origin placement through the layer helper, passing the same trailing arguments
                // as variant 14.
                dt4.placeWithLayer((dt4)o, this.drawParams, 0, 0, null, 12);
                return Unit.INSTANCE;
            }
            case 13: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 14: {
                dt4.placeRelativeWithLayer((dt4)o, this.drawParams, 0, 0, null, 12);
                return Unit.INSTANCE;
            }
            case 15: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 16: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 17: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 18: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 19: {
                dt4.placeRelative(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 20: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
            case 21: {
                dt4.place(0, 0, (dt4)o, this.drawParams);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Measures its child with each bounded axis, unless excluded by direction, fixed to the rounded
 * product of the axis maximum and fraction, clamped into the incoming minimum and maximum.
 * Unbounded axes, and the axis that direction excludes, pass through unchanged. The layout takes
 * the child's measured size and places it with a DrawOperation2 of kind 8. Intrinsic sizes come
 * from the inherited defaults, which route back through measure.
 */
package unnamed;

public final class FractionalSizeModifier extends ModifierNode implements IntrinsicSizeMeasurePolicy {
    public FillDirection direction;
    public float fraction;

    @Override
    public final LayoutResult measure(LayoutScope $this$measure, MeasurableNode measurable, long constraints) {
        long constraints2;
        int newWidth;
        int newMaxWidth;
        int newHeight;
        int newMaxHeight;
        // Example: with max width 300 and fraction 0.5, the width becomes 150, and min and max
        // both become 150; with fraction 0.1 and min width 50, the computed 30 is raised to 50.
        // Vertical leaves the width as is.
        if (ConstraintsUtil.hasBoundedWidth(constraints) && this.direction != FillDirection.Vertical) {
            int newWidth2 = Math.round(ConstraintsUtil.maxWidth(constraints) * this.fraction);
            int validAxis = ConstraintsUtil.minWidth(constraints);
            int maxAxis = ConstraintsUtil.maxWidth(constraints);
            newWidth = newWidth2 < validAxis ? validAxis : newWidth2;
            if(newWidth > maxAxis) newWidth = maxAxis;
            newMaxWidth = newWidth;
        } else {
            newWidth = ConstraintsUtil.minWidth(constraints);
            newMaxWidth = ConstraintsUtil.maxWidth(constraints);
        }
        // Same rule for height, which Horizontal leaves unchanged.
        if (ConstraintsUtil.hasBoundedHeight(constraints) && this.direction != FillDirection.Horizontal) {
            int newHeight2 = Math.round(ConstraintsUtil.maxHeight(constraints) * this.fraction);
            int validAxis2 = ConstraintsUtil.minHeight(constraints);
            int maxAxis2 = ConstraintsUtil.maxHeight(constraints);
            newHeight = newHeight2 < validAxis2 ? validAxis2 : newHeight2;
            if(newHeight > maxAxis2) newHeight = maxAxis2;
            newMaxHeight = newHeight;
        } else {
            newHeight = ConstraintsUtil.minHeight(constraints);
            newMaxHeight = ConstraintsUtil.maxHeight(constraints);
        }
        constraints2 = ConstraintsFactory.create(newWidth, newMaxWidth, newHeight, newMaxHeight);
        // The child sees the rebuilt constraints, and the layout reports the size the child
        // actually took.
        PlacedItem placeable = measurable.measure(constraints2);
        return $this$measure.layout(
            placeable.width,
            placeable.height,
            EmptyMaps.EMPTY,
            new DrawOperation2(placeable, (byte) 8)
        );
    }
}

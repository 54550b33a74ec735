/*
 * Supplies all four intrinsic sizes from an implementer's measure method, so only measure has to
 * be written. Each query wraps the scope with its layout direction in a MeasureScopeWrapper, and
 * the measurable in an IntrinsicRequest carrying Min or Max and Width or Height. It then measures
 * under constraints built by ConstraintsFactory.createDefault and reads back the width or height
 * of the result.
 */
package unnamed;

public interface IntrinsicSizeMeasurePolicy extends IntrinsicMeasure {
    LayoutResult measure(LayoutScope $this$measure, MeasurableNode measurable, long constraints);

    /**
     * Width queries pass the given height into the constraints and read the width of the resulting
     * layout; min and max differ only in the mode inside the IntrinsicRequest.
     */
    default int minIntrinsicWidth(IntrinsicScope $this$minIntrinsicWidth, MeasurableNode measurable, int height) {
        return measure(new MeasureScopeWrapper(
            $this$minIntrinsicWidth,
            $this$minIntrinsicWidth.getLayoutDirection()),
            new IntrinsicRequest(
                measurable,
                IntrinsicMode.Min,
                IntrinsicDimension.Width,
                (byte) 2),
            ConstraintsFactory.createDefault(0, 0, 0, height, 7)
        ).getWidth();
    }

    default int maxIntrinsicWidth(IntrinsicScope $this$maxIntrinsicWidth, MeasurableNode measurable, int height) {
        return measure(new MeasureScopeWrapper(
            $this$maxIntrinsicWidth,
            $this$maxIntrinsicWidth.getLayoutDirection()),
            new IntrinsicRequest(
                measurable,
                IntrinsicMode.Max,
                IntrinsicDimension.Width,
                (byte) 2),
            ConstraintsFactory.createDefault(0, 0, 0, height, 7)
        ).getWidth();
    }

    /**
     * Height queries mirror the width ones: the given width goes into the constraints and the
     * height of the result is returned.
     */
    default int maxIntrinsicHeight(IntrinsicScope $this$maxIntrinsicHeight, MeasurableNode measurable, int width) {
        return measure(new MeasureScopeWrapper(
            $this$maxIntrinsicHeight,
            $this$maxIntrinsicHeight.getLayoutDirection()),
            new IntrinsicRequest(
                measurable,
                IntrinsicMode.Max,
                IntrinsicDimension.Height,
                (byte) 2),
            ConstraintsFactory.createDefault(0, width, 0, 0, 13)
        ).getHeight();
    }

    default int minIntrinsicHeight(IntrinsicScope $this$minIntrinsicHeight, MeasurableNode measurable, int width) {
        return measure(new MeasureScopeWrapper(
            $this$minIntrinsicHeight,
            $this$minIntrinsicHeight.getLayoutDirection()),
            new IntrinsicRequest(
                measurable,
                IntrinsicMode.Min,
                IntrinsicDimension.Height,
                (byte) 2),
            ConstraintsFactory.createDefault(0, width, 0, 0, 13)
        ).getHeight();
    }
}

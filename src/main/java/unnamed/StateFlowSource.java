/*
 * Layout modifier that publishes the constraints of each measure pass to a state flow that
 * collectors can observe. It measures the child with those same constraints and reports the
 * child's size.
 */
package unnamed;

public final class StateFlowSource implements SuspendableSource, LayoutModifier {
    /**
     * Holds StartDefaults.startValue until the first measure pass replaces it.
     */
    public final ValueStateFlow stateFlow = StateFlows.createStateFlow(new StateValue(StartDefaults.startValue));

    @Override
    public final Object collectSuspend(ValueReceiver receiver) {
        ValueCollector value1 = new ValueCollector(this.stateFlow, (byte) 4);
        return CoroutineUtils.collectFlow(value1, receiver);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        StateValue constraints2 = new StateValue(constraints);
        // The value is published before the child is measured.
        this.stateFlow.setValue(constraints2);
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        DrawOperation2 operation = new DrawOperation2(placeable, (byte) 5);
        return scope.layout(width, height, EmptyMaps.EMPTY, operation);
    }
}

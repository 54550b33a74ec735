/*
 * Static flow builders: transformFlow wraps a two-argument transform in FlowTransform and passes
 * it to buildChannelFlow, which creates a LatestTransformFlow over the source with an empty
 * context, -2 as its capacity argument and a SUSPEND overflow strategy.
 */
package unnamed;

public abstract class FlowBuildersKt {
    static {
        SystemPropertyReader.readLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }

    public static final LatestTransformFlow transformFlow(SuspendFlow flow, SuspendFunction2 transform) {
        return buildChannelFlow(flow, new FlowTransform(transform, null, (byte) 0));
    }

    public static final MergedFlow mergeFlows(SuspendFlow... flows) {
        // With no arguments, EmptyList is used instead of wrapping the empty array.
        return new MergedFlow(flows.length == 0 ? EmptyList.INSTANCE : new FlowArray(flows, (byte) 0), EmptyContext.INSTANCE, -2, OverflowStrategy.SUSPEND, (byte) 1);
    }

    public static final LatestTransformFlow buildChannelFlow(SuspendFlow flow, SuspendFunction3 transform) {
        return new LatestTransformFlow(transform, flow, EmptyContext.INSTANCE, -2, OverflowStrategy.SUSPEND);
    }
}

/*
 * A lookahead layout node that measures by delegating to its wrapped layout node's measure policy,
 * and answers alignment and intrinsic queries from that same node. remeasure records the
 * constraints, marks every child unused and stores the policy's result. calculateAlignment lays
 * out the children to collect alignment lines and caches the answer, while the intrinsic methods
 * ask the node's intrinsics helper for its policy.
 */
package unnamed;

public final class LookaheadMeasurer extends LayoutNode {
  public LookaheadMeasurer(LayoutNodeWrapper lookaheadDelegate) {
    super(lookaheadDelegate);
  }

  /**
   * Measures the node with the given constraints after marking every child as not used by its parent.
   */
  @Override
  public final Placeable remeasure(long constraints) {
    // Constraints are stored before the policy runs, so the measure call sees the new ones.
    setMeasurementConstraints(constraints);
    LayoutNodeWrapper nodeWrapper = wrapper;
    NodeList nodes = nodeWrapper.layoutNode.childNodes();
    Object[] arr = nodes.content;
    int size = nodes.size;
    for (int i = 0; i < size; i++) {
      LayoutNode2 node = (LayoutNode2) arr[i];
      PassDelegate layoutPassDelegate = node.layoutDelegate.passDelegate;
      // Every child's usage is reset before the policy measures, so no child keeps a usage left
      // over from an earlier pass.
      layoutPassDelegate.usage = UsageByParent.NotUsed;
    }
    final LayoutNode2 layoutNode = nodeWrapper.layoutNode;
    // The policy's result becomes this node's measure result, and the node itself is returned as
    // the Placeable.
    setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.childMeasurables(), constraints));
    return this;
  }

  @Override
  public final int calculateAlignment(AlignmentLine alignmentLine) {
    PassDelegate layoutPassDelegate = wrapper.layoutNode.layoutDelegate.passDelegate;
    AlignmentLines alignmentLines = layoutPassDelegate.alignmentLines;
    // Usage is recorded only when the call is not part of an alignment query: during lookahead
    // measuring the lines count as used in measure, and otherwise as used in layout.
    if (!layoutPassDelegate.inQuery) {
      LayoutDelegate layoutDelegate = layoutPassDelegate.layoutDelegate;
      if (layoutDelegate.state == LayoutState.LookaheadMeasuring) {
        alignmentLines.usedDuringMeasure = true;
        // Reading dirty lines while measuring schedules both a layout and an alignment layout, so
        // the values are refreshed.
        if (alignmentLines.dirty) {
          layoutDelegate.layoutPending = true;
          layoutDelegate.alignmentLayoutPending = true;
        }
      } else {
        alignmentLines.usedDuringLayout = true;
      }
    }
    // lay out the children with the alignment flag raised, then restore its previous value
    LookaheadWrapper lookahead = layoutPassDelegate.coordinator().lookahead;
    Boolean previousPlacing;
    if (lookahead != null) {
      previousPlacing = lookahead.placingForAlignment;
    } else {
      previousPlacing = null;
    }
    LookaheadWrapper current = layoutPassDelegate.coordinator().lookahead;
    if (current != null) {
      current.placingForAlignment = true;
    }
    layoutPassDelegate.layoutChildren();
    LookaheadWrapper after = layoutPassDelegate.coordinator().lookahead;
    if (after != null) {
      // If no lookahead existed before layout but one exists afterwards, the flag falls back to
      // false.
      after.placingForAlignment = previousPlacing != null ? previousPlacing.booleanValue() : false;
    }
    Integer position = (Integer) alignmentLines.values.get(alignmentLine);
    int result;
    if (position != null) {
      result = position;
    } else {
      // A line that the children never set reads as Integer.MIN_VALUE, and that value is cached
      // like any other.
      result = Integer.MIN_VALUE;
    }
    alignmentCache.record(result, alignmentLine);
    return result;
  }

  @Override
  public final int maxIntrinsicHeight(int width) {
    // All four intrinsic methods follow this shape: the policy and node come from the intrinsics
    // helper, and the node's inner chain coordinator is passed as the measure scope.
    DeviceContext newWrapper = wrapper.layoutNode.intrinsics();
    MeasurePolicy measurePolicy = newWrapper.measurePolicy();
    LayoutNode2 layoutNode = (LayoutNode2) newWrapper.target;
    return measurePolicy.maxIntrinsicHeight((LayoutNodeWrapper) layoutNode.chain.inner, layoutNode.childMeasurables(), width);
  }

  @Override
  public final int maxIntrinsicWidth(int height) {
    DeviceContext newWrapper = wrapper.layoutNode.intrinsics();
    MeasurePolicy measurePolicy = newWrapper.measurePolicy();
    LayoutNode2 layoutNode = (LayoutNode2) newWrapper.target;
    return measurePolicy.maxIntrinsicWidth((LayoutNodeWrapper) layoutNode.chain.inner, layoutNode.childMeasurables(), height);
  }

  @Override
  public final int minIntrinsicHeight(int width) {
    DeviceContext newWrapper = wrapper.layoutNode.intrinsics();
    MeasurePolicy measurePolicy = newWrapper.measurePolicy();
    LayoutNode2 layoutNode = (LayoutNode2) newWrapper.target;
    return measurePolicy.minIntrinsicHeight((LayoutNodeWrapper) layoutNode.chain.inner, layoutNode.childMeasurables(), width);
  }

  @Override
  public final int minIntrinsicWidth(int height) {
    DeviceContext newWrapper = wrapper.layoutNode.intrinsics();
    MeasurePolicy measurePolicy = newWrapper.measurePolicy();
    LayoutNode2 layoutNode = (LayoutNode2) newWrapper.target;
    return measurePolicy.minIntrinsicWidth((LayoutNodeWrapper) layoutNode.chain.inner, layoutNode.childMeasurables(), height);
  }

  @Override
  public final void invalidate() {
    PassDelegate layoutPassDelegate = wrapper.layoutNode.layoutDelegate.passDelegate;
    // Invalidation is forwarded to the layout node's pass delegate rather than handled here.
    layoutPassDelegate.invalidateSelf();
  }
}

/*
 * Modifier element that gives a LayoutStateNode a callback mapping a theme cache to a layout
 * state. createNode starts the node with ObjectsCompose.emptyMutableSet and the callback.
 * updateNode swaps in a new callback and, once the node has a theme cache, recomputes the state at
 * once. Equality uses the callback's identity, not its equals.
 */
package unnamed;

final class LayoutStateElement extends ModifierNodeElement {
    public final SuspendFunction1 callback;

    public LayoutStateElement(final SuspendFunction1 callback) {
        this.callback = callback;
    }

    @Override
    public final ModifierNode createNode() {
        final LayoutStateNode layoutStateNode = new LayoutStateNode(ObjectsCompose.emptyMutableSet);
        layoutStateNode.callback = this.callback;
        return layoutStateNode;
    }

    @Override
    public final void updateNode(final ModifierNode modifierNode) {
        final LayoutStateNode layoutStateNode = (LayoutStateNode)modifierNode;
        final SuspendFunction1 callback = layoutStateNode.callback;
        final SuspendFunction1 callback2 = this.callback;
        // Compared by reference, as in equals; the same callback instance skips all work.
        if (callback != callback2) {
            layoutStateNode.callback = callback2;
            final ThemeCache themeCache = layoutStateNode.themeCache;
            // Without a theme cache there is nothing to evaluate yet, so only the callback is
            // stored.
            if (themeCache != null) {
                final LayoutState layoutState = (LayoutState)callback2.invoke(themeCache);
                // The node is invalidated only when the recomputed state differs, which avoids a
                // needless invalidation.
                if (!StringUtils.equal(layoutState, layoutStateNode.layoutState)) {
                    layoutStateNode.layoutState = layoutState;
                    layoutStateNode.invalidateLayoutState();
                }
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof LayoutStateElement && this.callback == ((LayoutStateElement)o).callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}

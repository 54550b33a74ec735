/*
 * Modifier element that links a FocusRequesterNode to a FocusRequester. createNode hands the
 * requester to a fresh node, and updateNode moves an existing node from its old requester's node
 * set into the current one. Equality and hash follow the requester, so elements with equal
 * requesters count as the same element.
 */
package unnamed;

final class FocusRequesterModifierElement extends ModifierNodeElement {
    public final FocusRequester focusRequester;

    public FocusRequesterModifierElement(final FocusRequester focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public final ModifierNode createNode() {
        final FocusRequesterNode focusRequesterNode = new FocusRequesterNode();
        focusRequesterNode.focusRequester = this.focusRequester;
        return focusRequesterNode;
    }

    @Override
    public final void updateNode(final ModifierNode modifierNode) {
        final FocusRequesterNode focusRequesterNode = (FocusRequesterNode)modifierNode;
        // Removed before reassigning, so the previous requester stops tracking this node before
        // the new requester starts.
        focusRequesterNode.focusRequester.focusRequesterNodes.remove(focusRequesterNode);
        (focusRequesterNode.focusRequester = this.focusRequester).focusRequesterNodes.add(focusRequesterNode);
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof FocusRequesterModifierElement && StringUtils.equal(this.focusRequester, ((FocusRequesterModifierElement)o).focusRequester));
    }

    @Override
    public final int hashCode() {
        return this.focusRequester.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + this.focusRequester + ')';
    }
}

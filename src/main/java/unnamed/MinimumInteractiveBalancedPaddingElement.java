/*
 * Carries two visibility flags and an animation spec into a MinimumInteractiveBalancedPaddingNode:
 * b() creates and fills a node, and c() copies the same values onto an existing one. equals and
 * hashCode cover all three values.
 */
package unnamed;

final class MinimumInteractiveBalancedPaddingElement extends i54 {

    public final boolean hasVisibleLeadingContent;
    public final boolean hasVisibleTrailingContent;
    public final p72 animationSpec;

    public MinimumInteractiveBalancedPaddingElement(boolean hasVisibleLeadingContent, boolean hasVisibleTrailingContent, p72 animationSpec) {
        this.hasVisibleLeadingContent = hasVisibleLeadingContent;
        this.hasVisibleTrailingContent = hasVisibleTrailingContent;
        this.animationSpec = animationSpec;
    }

    @Override
    public final c54 b() {
        MinimumInteractiveBalancedPaddingNode node = new MinimumInteractiveBalancedPaddingNode();
        
        node.hasVisibleLeadingContent = this.hasVisibleLeadingContent;
        node.hasVisibleTrailingContent = this.hasVisibleTrailingContent;
        node.animationSpec = this.animationSpec;
        
        // balanceFraction starts at 1.0f only when neither side is visible: both false gives 1.0f,
        // while leading true and trailing false gives 0.0f.
        float initialGap = (this.hasVisibleLeadingContent || this.hasVisibleTrailingContent) ? 0.0f : 1.0f;
        node.balanceFraction = dp4.b(initialGap);
        
        return node;
    }

    @Override
    public final void c(c54 node) {
        MinimumInteractiveBalancedPaddingNode currentNode = (MinimumInteractiveBalancedPaddingNode) node;
        
        currentNode.hasVisibleLeadingContent = this.hasVisibleLeadingContent;
        currentNode.hasVisibleTrailingContent = this.hasVisibleTrailingContent;
        currentNode.animationSpec = this.animationSpec;
        
        // Unlike b(), c() leaves balanceFraction as it is; once the new values are set, it passes
        // the node's T0() and a SuspendLambdaImpl holding the node to wv6.c0.
        wv6.c0(currentNode.T0(), null, null, new SuspendLambdaImpl((byte)5, null, currentNode), 3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MinimumInteractiveBalancedPaddingElement)) return false;
        
        MinimumInteractiveBalancedPaddingElement target = (MinimumInteractiveBalancedPaddingElement) other;
        
        return this.hasVisibleLeadingContent == target.hasVisibleLeadingContent 
            && this.hasVisibleTrailingContent == target.hasVisibleTrailingContent 
            && a13.x(this.animationSpec, target.animationSpec);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.hasVisibleLeadingContent);
        // animationSpec.hashCode() is called directly, so hashing needs a non-null spec, while
        // equals compares specs through a13.x.
        return this.animationSpec.hashCode() + HashCombiner.b(result * 31, 31, this.hasVisibleTrailingContent);
    }

    @Override
    public final String toString() {
        return "MinimumInteractiveBalancedPaddingElement(hasVisibleLeadingContent=" + this.hasVisibleLeadingContent 
            + ", hasVisibleTrailingContent=" + this.hasVisibleTrailingContent 
            + ", animationSpec=" + this.animationSpec + ")";
    }
}

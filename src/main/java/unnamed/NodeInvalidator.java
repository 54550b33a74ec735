/*
 * Tracks invalidation for one layout node and its owner: scheduleInvalidation registers a
 * reference to invalidateNodes with the owner's snapshot observers, then sets invalidated, so
 * later calls do nothing while the flag stays set.
 */
package unnamed;

public final class NodeInvalidator {
  public final LayoutNode node;
  public final Owner owner;
  public final NodeSet pendingNodes;
  public final NodeSet pendingDelegates;
  public boolean invalidated;

  public NodeInvalidator(LayoutNode node, Owner owner) {
    this.node = node;
    this.owner = owner;

    NodeSet emptySet = NodeSets.EMPTY;
    // Each instance gets its own empty sets rather than sharing one.
    this.pendingNodes = new NodeSet();
    this.pendingDelegates = new NodeSet();
  }

  public final void scheduleInvalidation() {
    if (!this.invalidated) {
      InvalidateReference invalidateRef = new InvalidateReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 1);
      ObserverRegistry scope = this.owner.snapshotObservers;
      if (!scope.contains(invalidateRef)) {
        scope.add(invalidateRef);
      }
      this.invalidated = true;
    }
  }
}

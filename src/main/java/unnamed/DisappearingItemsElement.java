/*
 * Modifier element that creates a DisappearingItemsNode bound to an ItemAnimator and, on update,
 * moves an existing node to a new animator. Equality and hashing follow the animator, so two
 * elements with equal animators compare equal.
 */
package unnamed;

final class DisappearingItemsElement extends ModifierNodeElement {
   public final ItemAnimator animator;

   public DisappearingItemsElement(ItemAnimator animator) {
      this.animator = animator;
   }

   @Override
   public final void updateNode(ModifierNode node) {
      DisappearingItemsNode itemsNode = (DisappearingItemsNode)node;
      ItemAnimator current = itemsNode.A;
      ItemAnimator animator = this.animator;
      // The animator is swapped only when the two differ by StringUtils.x and node.m.z is true.
      // Otherwise the node keeps its old animator, even if this element holds a new one.
      if (!StringUtils.x(current, animator) && itemsNode.m.z) {
         ItemAnimator previous = itemsNode.A;
         // The outgoing animator gets e(), has b cleared and has c reset to -1. Only then is the
         // new animator linked back to the node through j.
         previous.e();
         previous.b = null;
         previous.c = -1;
         animator.j = itemsNode;
         itemsNode.A = animator;
      }

   }

   @Override
   public final ModifierNode createNode() {
      DisappearingItemsNode itemsNode = new DisappearingItemsNode();
      ItemAnimator animator = this.animator;
      itemsNode.A = animator;
      return itemsNode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisappearingItemsElement)) {
         return false;
      } else {
         return StringUtils.x(this.animator, ((DisappearingItemsElement)other).animator);
      }
   }

   @Override
   public final int hashCode() {
      return this.animator.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DisplayingDisappearingItemsElement(animator=");
      builder.append(this.animator);
      builder.append(')');
      return builder.toString();
   }
}

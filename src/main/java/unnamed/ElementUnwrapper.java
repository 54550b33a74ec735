/*
 * Maps a modifier to the LayoutModifierNode behind it. An element that already is one is returned
 * directly; otherwise the node is taken from the wrapper's owner, falling back to the wrapper
 * itself.
 */
package unnamed;

public final class ElementUnwrapper implements NodeTransformer {
   @Override
   public final Modifier unwrap(Modifier element) {
      LayoutModifierNode layoutNode;
      if (element instanceof LayoutModifierNode) {
         layoutNode = (LayoutModifierNode)element;
      } else {
         layoutNode = null;
      }

      if (layoutNode != null) {
         return layoutNode;
      } else {
         // Any element that is not a LayoutModifierNode must be a LayoutNodeWrapper, or this cast
         // throws ClassCastException.
         LayoutNodeWrapper wrapper = (LayoutNodeWrapper)element;
         LayoutNode owner = wrapper.c1();
         element = wrapper;
         if (owner != null) {
            LayoutModifierNode modifierNode = owner.J;
            element = wrapper;
            if (modifierNode != null) {
               element = modifierNode;
            }
         }

         return element;
      }
   }
}

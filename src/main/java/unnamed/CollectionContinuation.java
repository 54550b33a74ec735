/*
 * Resumption record for PageCache.prefetchPages. q stores the delivered result and calls
 * prefetchPages again with this object as its continuation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionContinuation extends ContinuationBase {
   public final PageCache owner;
   public Collection collection;
   public Iterator iterator;
   public short step;
   public Object result;
   public int label;

   public CollectionContinuation(PageCache owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // Sets only the sign bit, so the low bits of label stay intact for the re-entered call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.prefetchPages(null, this);
   }
}

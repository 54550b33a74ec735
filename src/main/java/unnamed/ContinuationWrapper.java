/*
 * Subclass of l51 that only passes a continuation and context to its superclass.
 */
package unnamed;

public final class ContinuationWrapper extends l51 {
   public ContinuationWrapper(k51 continuation, z61 context) {
      super(continuation, context);
   }
}

/*
 * Resumption record for owner.a. q keeps the delivered result, sets the sign bit of state and
 * calls owner.a again with this continuation.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationBase {
   public final SuspendableOwner owner;
   public String label;
   public int state;
   public Object result;

   public StateMachineContinuation2(SuspendableOwner owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.a(null, null, this);
   }
}

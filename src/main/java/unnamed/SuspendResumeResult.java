/*
 * Resume frame for JobLambda: q stores the result, sets the label's sign bit, then calls owner.h
 * again, passing itself.
 */
package unnamed;

public final class SuspendResumeResult extends l51 {
   public Object result;
   public int label;
   public final JobLambda owner;

   public SuspendResumeResult(JobLambda owner, k51 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.h(null, this);
   }
}

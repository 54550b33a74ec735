/*
 * Resumes a suspended JobLambda.execute call: it stores the resumed value, sets the sign bit of
 * resultState and re-enters execute with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
  public Object result;
  public int resultState;
  public final JobLambda owner;

  public SuspendContinuation2(JobLambda owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit marks this call as a resumption
    this.resultState |= 0x80000000;
    return owner.execute(null, this);
  }
}

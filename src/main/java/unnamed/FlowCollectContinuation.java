/*
 * Resumes a suspended DispatcherRef2.execute call: it stores the resumed value, sets the sign bit
 * of resultState and calls execute again with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends Continuation2 {
  public Object result;
  public int resultState;
  public final DispatcherRef2 owner;

  public FlowCollectContinuation(DispatcherRef2 owner, Continuation completion) {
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

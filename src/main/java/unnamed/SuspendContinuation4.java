/*
 * Continuation used by LocalStore.fetchAllPages, whose fields hold that function's saved locals
 * and progress label between suspensions.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation4 extends ContinuationBase {
    public final LocalStore owner;
    public Object input;
    public int state;
    public String name;
    public List items;
    public RemoteSource result;
    public int index;

    public SuspendContinuation4(LocalStore localStore, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = localStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Records the resumed result, sets the sign bit of state to mark a resumption, and
        // re-enters fetchAllPages with null arguments, passing itself as the continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchAllPages(null, null, this);
    }
}

/*
 * Holds the state of CacheStore2.buildPlaybackState between suspensions in its fields. resume
 * saves the resumed value in result, sets the sign bit of label, and calls buildPlaybackState
 * again with null arguments and this object.
 */
package unnamed;

import java.util.List;

public final class ResumableContinuation extends ContinuationBase {
    public CacheStore2 owner;
    public BookId key;
    public a55 collector;
    public List values;
    public final CacheStore2 flow;
    public int label;
    public Object result;

    public ResumableContinuation(CacheStore2 cacheStore2, ContinuationBase continuation) {
        super(continuation);
        this.flow = cacheStore2;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.buildPlaybackState(null, null, null, this);
    }
}

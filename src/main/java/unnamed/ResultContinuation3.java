/*
 * Continuation frame for CacheStore2.fetchOpenUrl: q stores the resumed result, sets labelState's
 * sign bit and re-enters fetchOpenUrl with this frame.
 */
package unnamed;

public final class ResultContinuation3 extends l51 {
    public String pendingUrl;
    public Object value;
    public int labelState;
    public final CacheStore2 owner;

    public ResultContinuation3(CacheStore2 repository, l51 completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object q(Object result) {
        this.value = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.fetchOpenUrl(null, null, this);
    }
}

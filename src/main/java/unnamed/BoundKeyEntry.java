/*
 * Entry that carries a block, an action handler and a composable effect; getBlock returns the
 * stored key, while getKey returns null.
 */
package unnamed;

public final class BoundKeyEntry implements KeyedEntry
{
    public final SuspendFunction1 key;
    public final ActionHandler spec;
    public final ComposableLambda effect;
    
    public BoundKeyEntry(final EntryRegistry registry, final SuspendFunction1 key, final ActionHandler spec, final ComposableLambda effect) {
        this.key = key;
        this.spec = spec;
        this.effect = effect;
    }
    
    @Override
    public final SuspendFunction1 getBlock() {
        return this.key;
    }
    
    @Override
    public final SuspendFunction1 getKey() {
        return null;
    }
}

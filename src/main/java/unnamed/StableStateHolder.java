/*
 * Wraps a StateData and hands it back as stored, while isStable reports false for every instance.
 */
package unnamed;

public final class StableStateHolder implements StableState {
    public final StateData state;

    public StableStateHolder(StateData state) {
        this.state = state;
    }

    @Override
    public final boolean isStable() {
        return false;
    }

    @Override
    public final StateData getState() {
        return this.state;
    }
}

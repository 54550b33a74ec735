/*
 * Mirrors start and stop events. A start sets the state to true and installs an active delegate in
 * the holder, and a stop swaps in emptyLayoutData.
 */
package unnamed;

public final class StateCallback extends BaseCallback {
    public final MutableValueState state;
    public final MediaControllerHolder holder;

    public StateCallback(MutableValueState mutableValueState, MediaControllerHolder mediaControllerHolder) {
        this.state = mutableValueState;
        this.holder = mediaControllerHolder;
    }

    @Override
    public final void onStopped() {
        // Only the holder's delegate changes here, and the state value is left as it is.
        this.holder.delegate = ObjectsCompose.emptyLayoutData;
    }

    @Override
    public final void onStarted() {
        this.state.setValue(Boolean.TRUE);
        ActiveDelegate activeDelegate = new ActiveDelegate(true);
        this.holder.delegate = activeDelegate;
    }
}

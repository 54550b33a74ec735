/*
 * Listener for timed lifecycle events whose default finish and stop handling both call release. By
 * default it is not disabled, not started and has an unspecified timeout.
 */
package unnamed;

public interface LifecycleCallbacks extends FinishListener {
    void onEvent(EventSource source, LifecycleEvent event, long timeUs);
    void release();

    @Override
    default void onFinished() {
        release();
    }

    default boolean isDisabled() {
        return false;
    }

    default long getDefaultTimeout() {
        int init = Durations.INIT;
        return Durations.UNSPECIFIED;
    }

    default boolean isStarted() {
        return false;
    }

    default void onStop() {
        release();
    }
}

// Stands in for the empty StackTraceElement array that Compose runtime's PlatformOptimizedCancellationException sets in fillInStackTrace (R8 shared it as a constant under the invented name TrackKeys).
package unnamed;

public final class TrackKeys {
    private TrackKeys() {
    }

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}

package unnamed;

/**
 * Single-method job that starts work and returns a future-like handle.
 */
public interface Job3 {
   ListenableFutureLike run();
}

/*
 * Three values for a swipe-dismiss outcome: StartToEnd, EndToStart or Settled.
 */
package unnamed;

public enum SwipeDismissValue {
    StartToEnd,
    EndToStart,
    Settled
}

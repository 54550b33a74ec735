/*
 * Enumerates three attachment states, starting from an uninitialized one.
 */
package unnamed;

public enum AttachState {
    Uninitialized,
    Detached,
    Attached;

    AttachState() {
    }
}

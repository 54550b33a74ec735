/*
 * Coroutine context element in which all instances are equal, share a fixed hash code and print
 * the same fixed name. Key is a single static EmptyMarker.
 */
package unnamed;

public final class RoomInvalidationCoroutineName extends AbstractContextElement {
    public static final EmptyMarker Key = new EmptyMarker((byte) 19);

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof RoomInvalidationCoroutineName;
    }

    @Override
    public final int hashCode() {
        // Constant, so that it stays consistent with equals, which treats all instances alike.
        return 1115242006;
    }

    @Override
    public final String toString() {
        return "CoroutineName(Room Invalidation Tracker Refresh)";
    }

    public RoomInvalidationCoroutineName(ContextElement context) {
        super(context);
    }
}

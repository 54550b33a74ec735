/*
 * Immutable snapshot of a back gesture still in progress, pairing the latest motion event with an
 * integer direction. Equality, hashing and text all use both fields, so two snapshots with equal
 * events and the same direction are interchangeable.
 */
package unnamed;

public final class BackEventInProgress extends BackState
{
    public final BackMotionEvent latestEvent;
    public final int direction;
    
    public BackEventInProgress(final BackMotionEvent latestEvent, final int direction) {
        super();
        // getClass() throws NullPointerException on a null event, so a null is never stored and
        // hashCode can always call latestEvent.hashCode().
        latestEvent.getClass();
        this.latestEvent = latestEvent;
        this.direction = direction;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (BackEventInProgress.class != o.getClass()) {
            return false;
        }
        final BackEventInProgress backEventInProgress = (BackEventInProgress)o;
        return this.direction == backEventInProgress.direction && StringUtils.equal(this.latestEvent, backEventInProgress.latestEvent);
    }
    
    @Override
    public final int hashCode() {
        // Example: direction 2 adds 62 to the event's own hash.
        return this.latestEvent.hashCode() + this.direction * 31;
    }
    
    @Override
    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=" + this.direction + ')';
    }
}

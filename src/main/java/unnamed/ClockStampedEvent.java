package unnamed;

public abstract class ClockStampedEvent {

    public long timestamp;
    public ClockStampedEvent nextEvent;

    public ClockStampedEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public ClockStampedEvent createAtNow() {
        long currentTime = Clocks.current().now();
        return new SimpleClockStampedEvent(currentTime);
    }

    public abstract void copyFrom(ClockStampedEvent otherEvent);

    /**
     * The returned object comes from createAtNow and takes this event's data through copyFrom, with
     * its timestamp then overwritten. This event itself is never changed.
     */
    public ClockStampedEvent withTimestamp(long timestamp) {
        ClockStampedEvent event = createAtNow();
        event.copyFrom(this);
        event.timestamp = timestamp;
        return event;
    }
}

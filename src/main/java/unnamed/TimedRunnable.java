/*
 * Base Runnable holding a mutable delay in milliseconds and a repeat flag for subclasses to read
 * and change.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable
{
    public long delayMillis;
    public boolean repeating;
    
    public TimedRunnable(final long delayMillis, final boolean repeating) {
        this.delayMillis = delayMillis;
        this.repeating = repeating;
    }
}

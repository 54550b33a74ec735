/*
 * Mutable sample record: format, microsecond timestamp, payload and end-of-stream flag.
 */
package unnamed;

public final class QueuedSample
{
    public SampleFormat format;
    public long timestampUs;
    public Object payload;
    public boolean endOfStream;
}

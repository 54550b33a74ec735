/*
 * Sample stream over a SampleQueue holding at most one byte buffer. Reads yield the queue's format
 * first, then that single sample, then end of stream. streamState moves from 0 (nothing read) to 1
 * (format given) to 2 (ended) and never moves back. A format event is posted to the queue's
 * dispatcher once, on the first read or skip.
 */
package unnamed;

public final class SampleQueueStream implements SampleStream
{
    public boolean formatSent;
    public final SampleQueue sampleQueue;
    public byte streamState;

    public SampleQueueStream(final SampleQueue sampleQueue) {
        super();
        this.sampleQueue = sampleQueue;
    }

    public final void sendFormatOnce() {
        final Format format = this.sampleQueue.format;
        if (!this.formatSent) {
            final FormatEvent formatEvent = new FormatEvent(TrackTypes.typeOf(format.trackType), format, BundleKeys.toTimeUs(0L), -9223372036854775807L);
            this.sampleQueue.eventDispatcher.post(new PostTask(this.sampleQueue.eventDispatcher, formatEvent, (byte)20));
            this.formatSent = true;
        }
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int readData(final CodecController codecController, final SampleBuffer sampleBuffer, final int n) {
        this.sendFormatOnce();
        final SampleQueue sampleQueue = this.sampleQueue;
        // A queue marked as having data but with no bytes is treated as end of stream.
        if (sampleQueue.hasData && sampleQueue.bytes == null) {
            this.streamState = 2;
        }
        final byte streamState = this.streamState;
        final byte b = 2;
        if (streamState == b) {
            sampleBuffer.addFlags(4);
            return -4;
        }
        // Bit 0x2 of n forces the format path even after the format has been read. For example, a
        // fresh stream with data and n=0 returns -5 with the format, then -4 with the bytes, then
        // -4 with flag 4 set.
        if ((n & 0x2) == 0 && streamState != 0) {
            if (!sampleQueue.hasData) {
                return -3;
            }
            sampleQueue.bytes.getClass();
            sampleBuffer.addFlags(1);
            sampleBuffer.timeUs = 0L;
            // Bit 0x4 skips copying the bytes. Bit 0x1, below, keeps the state unchanged so the
            // same sample can be read again.
            if ((n & 0x4) == 0x0) {
                sampleBuffer.ensureSpaceForWrite(sampleQueue.size);
                sampleBuffer.data.put(sampleQueue.bytes, 0, sampleQueue.size);
            }
            if ((n & 0x1) == 0x0) {
                this.streamState = b;
            }
            return -4;
        }
        codecController.format = sampleQueue.format;
        this.streamState = 1;
        return -5;
    }

    @Override
    public final int skipData(final long n) {
        this.sendFormatOnce();
        byte streamState;
        // Any positive skip ends the stream and reports 1 sample skipped; any other call returns
        // 0.
        if (n > 0L && this.streamState != (streamState = 2)) {
            this.streamState = streamState;
            return 1;
        }
        return 0;
    }
}

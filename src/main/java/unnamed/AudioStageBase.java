/*
 * Base for one stage of an audio processing chain that manages the stage's lifecycle. configure
 * derives the output format through the overridable validateOutputFormat. Subclasses publish
 * output by filling the buffer returned from replaceOutputBuffer, and callers drain it through
 * getOutput. flush, queueEndOfStream and reset update the shared state first and then call the
 * empty hooks onFlush, onQueueEndOfStream and onReset, which subclasses may override. The stage
 * counts as active only while outputFormat is not NOT_SET.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioStageBase implements AudioStage {
    public ByteBuffer reusableBuffer;
    public boolean inputEnded;
    /**
     * Both buffers start as the shared empty buffer. outputBuffer holds pending output, and
     * reusableBuffer is the storage kept across replaceOutputBuffer calls.
     */
    public ByteBuffer outputBuffer = reusableBuffer = AudioStage.EMPTY_BUFFER;
    public StreamFormat inputFormat;
    public StreamFormat outputFormat;
    /**
     * Copied from the configured formats on each flush.
     */
    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;

    public AudioStageBase() {
        StreamFormat format = StreamFormat.NOT_SET;
        this.inputFormat = format;
        this.outputFormat = format;
        this.pendingInputFormat = format;
        this.pendingOutputFormat = format;
    }

    public StreamFormat validateOutputFormat(StreamFormat format) throws UnhandledFormatException {
        // Only encoding 2 is accepted, and any other encoding throws. A sample rate of -1 yields
        // NOT_SET, which leaves the stage inactive after configure.
        if (format.encoding != 2) {
            throw new UnhandledFormatException(format);
        }
        int sampleRate = format.sampleRate;
        return (sampleRate == -1) ? StreamFormat.NOT_SET : format;
    }

    @Override
    public boolean isActive() {
        return this.outputFormat != StreamFormat.NOT_SET;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // Output is handed over only once. The field is reset, so a second call returns the empty
        // buffer until replaceOutputBuffer installs new output.
        this.outputBuffer = AudioStage.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final void flush(AudioBuffer audioBuffer) {
        this.outputBuffer = AudioStage.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        onFlush();
    }

    @Override
    public final StreamFormat configure(StreamFormat format) throws UnhandledFormatException {
        this.inputFormat = format;
        StreamFormat validatedFormat = validateOutputFormat(format);
        this.outputFormat = validatedFormat;
        return isActive() ? validatedFormat : StreamFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public boolean isEnded() {
        // Ended only after queueEndOfStream has been called and the pending output has been taken
        // by getOutput, which restores the empty buffer.
        return this.inputEnded && this.outputBuffer == AudioStage.EMPTY_BUFFER;
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        // The buffer grows only when it is too small. With capacity 4096, a request for 1024
        // clears and reuses the buffer, while a request for 8192 allocates a new direct buffer in
        // native byte order. After clear, the limit is the full capacity rather than size.
        if (this.reusableBuffer.capacity() < size) {
            this.reusableBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.reusableBuffer).clear();
        }
        ByteBuffer byteBuffer = this.reusableBuffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override
    public final void reset() {
        ByteBuffer byteBuffer = AudioStage.EMPTY_BUFFER;
        this.outputBuffer = byteBuffer;
        this.inputEnded = false;
        // Unlike flush, reset also drops the reusable buffer and returns every format to NOT_SET.
        this.reusableBuffer = byteBuffer;
        StreamFormat format = StreamFormat.NOT_SET;
        this.inputFormat = format;
        this.outputFormat = format;
        this.pendingInputFormat = format;
        this.pendingOutputFormat = format;
        onReset();
    }
}

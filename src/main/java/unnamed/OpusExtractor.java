/*
 * Ogg stream reader for Opus that recognises the identification and comment header packets by
 * their leading signature bytes. readHeaders builds the StreamFormat from the identification
 * packet and merges parsed comments into its metadata once. It returns false at the first packet
 * that is neither, which ends header reading. headersRead guards the comment parse and is cleared
 * by resetState when header data is reset. getDurationUs scales each audio packet's duration by
 * the inherited sampleRate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class OpusExtractor extends OggStreamReader {
    public static final byte[] HEAD_SIGNATURE = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] TAGS_SIGNATURE = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean headersRead;

    /**
     * Only peeks: the position is restored after reading, so the buffer is left as it was whether
     * or not it matches. A buffer with fewer bytes left than the signature never matches.
     */
    public static boolean matchesSignature(ParsableBuffer buffer, byte[] signature) {
        if (buffer.bytesLeft() < signature.length) {
            return false;
        }
        int position = buffer.position;
        byte[] header = new byte[signature.length];
        buffer.readBytes(header, 0, signature.length);
        buffer.setPosition(position);
        return Arrays.equals(header, signature);
    }

    @Override
    public final long getDurationUs(ParsableBuffer packet) {
        byte[] data = packet.data;
        // A one-byte packet passes 0 as the second byte. The result is scaled by sampleRate: a
        // helper value of 20000 at 48000 gives 20000 × 48000 / 1000000 = 960.
        long durationUs = OpusHeaderUtil.packetDurationUs(data[0], data.length > 1 ? data[1] : (byte) 0);
        return sampleRate * durationUs / 1000000L;
    }

    @Override
    public final boolean readHeaders(ParsableBuffer packet, long position, CodecWrapper codecWrapper) throws StreamParserException {
        if (matchesSignature(packet, HEAD_SIGNATURE)) {
            byte[] header = Arrays.copyOf(packet.data, packet.limit);
            // Byte 9 is masked to an unsigned value, so 0xff gives 255 channels rather than -1.
            int channelCount = header[9] & 0xff;
            ArrayList initData = OpusHeaderUtil.buildInitData(header);
            // A format is built only if none exists yet. A repeated identification packet keeps
            // the first format and still returns true.
            if (((StreamFormat) codecWrapper.primary) == null) {
                StreamFormatBuilder builder = new StreamFormatBuilder();
                builder.containerMimeType = MimeTypeUtil.normalize("audio/ogg");
                builder.sampleMimeType = MimeTypeUtil.normalize("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initData = initData;
                codecWrapper.primary = new StreamFormat(builder);
                return true;
            }
        } else {
            boolean isTags = matchesSignature(packet, TAGS_SIGNATURE);
            StreamFormat format = (StreamFormat) codecWrapper.primary;
            if (!isTags) {
                Objects.requireNonNull(format);
                return false;
            }
            // The identification header must have been read before the comment header
            Objects.requireNonNull(format);
            // Comments are parsed once per header reset. The 8 skipped bytes are the signature,
            // and the parsed metadata is concatenated with the format's existing metadata.
            if (!this.headersRead) {
                this.headersRead = true;
                packet.skipBytes(8);
                TimedEntryList metadata = VorbisHelper.parseComments(FrozenList.copyOf((String[]) VorbisHelper.readCommentHeader(packet, false, false).comments));
                if (metadata != null) {
                    StreamFormatBuilder builder = ((StreamFormat) codecWrapper.primary).buildUpon();
                    builder.metadata = metadata.concat(((StreamFormat) codecWrapper.primary).metadata);
                    codecWrapper.primary = new StreamFormat(builder);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final void resetState(boolean headerData) {
        super.resetState(headerData);
        if (headerData) {
            this.headersRead = false;
        }
    }
}

/*
 * Holds the default channel buffer size, read once from a system property.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    /**
     * Defaults to 64; the bounds are 1 to 2147483646.
     */
    public static final int defaultBufferSize = (int)PropertyReader.readLong("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}

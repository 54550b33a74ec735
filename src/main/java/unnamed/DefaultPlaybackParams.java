/*
 * A concrete PlaybackParams built from a builder, adding nothing of its own.
 */
package unnamed;

public final class DefaultPlaybackParams extends PlaybackParams {
    public DefaultPlaybackParams(PlaybackParamsBuilder builder) {
        super(builder);
    }
}

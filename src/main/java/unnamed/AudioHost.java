package unnamed;

/**
 * Owns the loudness enhancer that a LoudnessController keeps on the player's audio session.
 */
public class AudioHost {
    public Object enhancerHolder;
}

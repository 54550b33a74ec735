package unnamed;

import android.media.audiofx.LoudnessEnhancer;

/**
 * A loudness enhancer with the gain it was given and the audio session it works on.
 */
public final class EnhancerHolder {
    public final LoudnessEnhancer enhancer;
    public final float gain;
    public final int sessionId;

    public EnhancerHolder(LoudnessEnhancer enhancer, float gain, int sessionId) {
        this.enhancer = enhancer;
        this.gain = gain;
        this.sessionId = sessionId;
    }
}

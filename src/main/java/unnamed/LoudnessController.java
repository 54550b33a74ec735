/*
 * Keeps an Android LoudnessEnhancer held by the owner in step with two values, a gain and an audio
 * session id, each kept in a GainProperty. applyGain reads both and, depending on them, releases
 * the current enhancer, retargets it when the session matches, or replaces it with a new one bound
 * to the session. The owner's enhancerHolder keeps the enhancer together with the gain and session
 * it was set up for. That holder is the only state applyGain compares between calls.
 */
package unnamed;

import android.media.audiofx.LoudnessEnhancer;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class LoudnessController {
    /**
     * Kotlin property references for the gain and audioSessionId properties, in that order.
     */
    public static final KProperty1[] PROPERTIES = {
            new PropertyReference1Impl(LoudnessController.class, "gain", "getGain-C-LKBDc()F", 0),
            new PropertyReference1Impl(LoudnessController.class, "audioSessionId", "getAudioSessionId()Ljava/lang/Integer;", 0)};
    public final AudioHost owner;
    public final GainProperty gainProperty;
    public final GainProperty sessionIdProperty;
    public static final float MAX_GAIN;
    public static final TaskCallbackPoster SERIALIZER$delegate = new TaskCallbackPoster((byte) 7);

    static {
        MAX_GAIN = 9.0F;
    }

    public LoudnessController(AudioHost owner) {
        this.owner = owner;
        // Gain starts at 0, so applyGain keeps no enhancer until a non-zero gain is set.
        this.gainProperty = new GainProperty(new GainValue(0.0F), this);
        this.sessionIdProperty = new GainProperty(this);
    }

    /** Creates, updates or releases the owner's loudness enhancer to match the current gain and session. */
    public final void applyGain() {
        // A null session value means there is no session, and any held enhancer is released below.
        Integer sessionId = (Integer) this.sessionIdProperty.value;
        LoudnessEnhancer enhancer = null;
        AudioHost owner = this.owner;
        if (sessionId != null) {
            float gain = ((GainValue) this.gainProperty.value).value;
            int sid = sessionId;
            // Zero gain means no boost: any held enhancer is released and none is created.
            boolean isZero = GainValue.areEqual(gain, 0.0F);
            EnhancerHolder holder = (EnhancerHolder) owner.enhancerHolder;
            if (isZero) {
                if (holder != null) {
                    holder.enhancer.release();
                }
                owner.enhancerHolder = null;
                return;
            }
            if (holder != null) {
                LoudnessEnhancer current = holder.enhancer;
                int currentSession = holder.sessionId;
                // Same audio session: only the target gain needs updating
                if (currentSession == sid) {
                    // An equal gain leaves the enhancer untouched; floats are compared through
                    // GainValue.areEqual.
                    if (!GainValue.areEqual(holder.gain, gain)) {
                        // LoudnessEnhancer takes its target in millibels, so the gain is scaled by
                        // 100 and truncated; a gain of 6.5 becomes 650.
                        int targetGain = (int) (100.0F * gain);
                        try {
                            current.setTargetGain(targetGain);
                        } catch (RuntimeException ignored) {
                        }
                        // The new gain is recorded even if setting it threw, so the same gain is
                        // not retried until it changes.
                        owner.enhancerHolder = new EnhancerHolder(current, gain, currentSession);
                    }
                    return;
                }
            }
            // A different session needs a new enhancer, so the old one is released before one is
            // created for sid.
            if (holder != null) {
                holder.enhancer.release();
            }
            owner.enhancerHolder = null;
            try {
                // If construction or enabling throws, enhancer stays null and the holder is left
                // cleared.
                LoudnessEnhancer created = new LoudnessEnhancer(sid);
                created.setEnabled(true);
                enhancer = created;
            } catch (RuntimeException ignored) {
            }
            if (enhancer != null) {
                int targetGain = (int) (100.0F * gain);
                try {
                    enhancer.setTargetGain(targetGain);
                } catch (RuntimeException ignored) {
                }
                // The holder records the session so the next call can tell whether only the gain
                // needs updating.
                owner.enhancerHolder = new EnhancerHolder(enhancer, gain, sid);
            }
            return;
        }
        // With no session, whatever enhancer is held is released.
        EnhancerHolder holder = (EnhancerHolder) owner.enhancerHolder;
        if (holder != null) {
            holder.enhancer.release();
        }
        owner.enhancerHolder = null;
    }
}

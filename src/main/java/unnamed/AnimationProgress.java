/*
 * Mutable record of one animation's progress, spec, completion flag, current value, velocity and
 * durations, read and written directly through its public fields. toString prints every field,
 * reporting state under the name start.
 */
package unnamed;

public final class AnimationProgress {
    public long progressNanos;
    public AnimationSpecValue animationSpec;
    public boolean isComplete;
    public float value;
    public FloatVector initialVelocity;
    public long durationNanos;
    public long animationSpecDuration;
    /**
     * The only field initialised here. The others keep Java defaults (0, false, null) until set.
     */
    public final FloatVector state = new FloatVector(0.0f);

    @Override
    public final String toString() {
        long progress = this.progressNanos;
        AnimationSpecValue spec = this.animationSpec;
        boolean complete = this.isComplete;
        float currentValue = this.value;
        FloatVector start = this.state;
        FloatVector velocity = this.initialVelocity;
        long duration = this.durationNanos;
        long specDuration = this.animationSpecDuration;
        StringBuilder sb = new StringBuilder("progress nanos: ");
        sb.append(progress);
        sb.append(", animationSpec: ");
        sb.append(spec);
        sb.append(", isComplete: ");
        sb.append(complete);
        sb.append(", value: ");
        sb.append(currentValue);
        sb.append(", start: ");
        sb.append(start);
        sb.append(", initialVelocity: ");
        sb.append(velocity);
        sb.append(", durationNanos: ");
        sb.append(duration);
        sb.append(", animationSpecDuration: ");
        sb.append(specDuration);
        return sb.toString();
    }
}

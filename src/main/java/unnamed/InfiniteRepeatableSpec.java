/*
 * Animation spec that repeats a duration-based spec forever, with an easing mode and a start
 * delay. The constructor rejects inner specs whose single pass would take no time. vectorize wraps
 * the inner spec's vectorized form in a RepeatableVector timed in nanoseconds.
 */
package unnamed;

public final class InfiniteRepeatableSpec implements AnimationSpec2 {
    public final long startDelayMs;
    public final EasingMode easing;
    public final DurationSpec spec;

    public InfiniteRepeatableSpec(DurationSpec spec, EasingMode easing, long startDelayMs) {
        this.spec = spec;
        this.easing = easing;
        this.startDelayMs = startDelayMs;
        // A tween is rejected only when both its duration and its delay are 0; snaps are judged by
        // delay alone and keyframes by duration alone.
        if (spec instanceof TweenSpec2) {
            TweenSpec2 tween = (TweenSpec2) spec;
            if (tween.durationMillis == 0 && tween.delay == 0) {
                ErrorHandler.throwIllegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
                throw null;
            }
            return;
        }
        if (spec instanceof SnapSpec2) {
            if (((SnapSpec2) spec).delay == 0) {
                ErrorHandler.throwIllegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
                throw null;
            }
        } else if ((spec instanceof KeyframesSpec2) && ((KeyframesSpec2) spec).config.durationMillis == 0) {
            ErrorHandler.throwIllegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
            throw null;
        }
    }

    @Override
    public final VectorizedSpec vectorize(ValueConverter converter) {
        DurationVector vector = this.spec.vectorize(converter);
        RepeatableVector repeatable = new RepeatableVector();
        repeatable.animation = vector;
        repeatable.easing = this.easing;
        int delay = vector.getDelayMillis();
        // One iteration spans duration plus delay, e.g. 300 ms and 100 ms give 400000000 ns.
        repeatable.durationNanos = (vector.getDurationMillis() + delay) * 1000000L;
        repeatable.startOffsetNanos = this.startDelayMs * 1000000L;
        return repeatable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InfiniteRepeatableSpec) {
            InfiniteRepeatableSpec infiniteRepeatableSpec = (InfiniteRepeatableSpec) obj;
            if (infiniteRepeatableSpec.spec.equals(this.spec) && infiniteRepeatableSpec.easing == this.easing && infiniteRepeatableSpec.startDelayMs == this.startDelayMs) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines spec, easing and start delay with factor 31, using the same fields that equals
        // compares.
        return Long.hashCode(this.startDelayMs) + ((this.easing.hashCode() + (this.spec.hashCode() * 31)) * 31);
    }
}

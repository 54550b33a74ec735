/*
 * Animates a multi-dimensional AnimVector by running one spec per index, taken from the
 * SpecProvider, and combining their results. The duration is the maximum over all dimensions.
 * Value, velocity and end velocity are filled index by index into vectors that are created on
 * first use and kept in fields. Those cached vectors are returned directly, so each call
 * overwrites the object that the previous call of the same method returned.
 */
package unnamed;

public final class AnimationVectorConverter implements VectorizedSpec {

    /**
     * Supplies the spec for each dimension: index i of every vector is handled by
     * converters.get(i).
     */
    public final SpecProvider converters;

    /**
     * Result holders, each created lazily from the first argument vector seen and reused on every
     * later call. A holder's size is fixed at the moment it is created.
     */
    public AnimVector valueVector;

    public AnimVector velocityVector;

    public AnimVector endVelocityVector;

    public AnimationVectorConverter(BaseSpec spec) {
        // Wraps the single spec in an AudioHost built with variant 11 and uses it as the provider
        // for every dimension.
        this(new AudioHost(spec, (byte) 11));
    }

    @Override
    public final long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // The loop length comes from initialValue, so targetValue and initialVelocity must have at
        // least as many entries.
        int size = initialValue.size();

        long maxDuration = 0L;

        // The longest per-dimension duration is the duration of the whole vector.
        for (int index = 0; index < size; ++index) {
            SpecProvider converters = this.converters;
            long duration = converters.get(index).getDurationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index));
            // Example: per-dimension durations of 200 and 500 nanoseconds give 500, and a
            // zero-size vector gives 0.
            maxDuration = Math.max((long) maxDuration, (long) duration);
        }
        return maxDuration;
    }

    @Override
    public final AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        AnimVector vector = this.velocityVector;
        AnimVector current;
        if (vector == null) {
            vector = initialVelocity.newInstance();
            this.velocityVector = vector;
        }

        // The loop runs over the size of the cached vector, not of the arguments, so later calls
        // with longer vectors fill only the first entries.
        int size = vector.size();

        for (int index = 0; index < size; ++index) {
            current = this.velocityVector;
            if (current == null) {
                // Reached only if the field is null: the field name is passed to
                // throwUninitialized, and the branch ends in a throw either way.
                LayoutHelpers.throwUninitialized("velocityVector");
                throw null;
            }
            current.set(index, this.converters.get(index).getVelocityFromNanos(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)));
        }

        current = this.velocityVector;
        if (current == null) {
            LayoutHelpers.throwUninitialized("velocityVector");
            throw null;
        }

        return current;
    }

    @Override
    public final AnimVector getValueFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // Same scheme as getVelocityFromNanos, except that the holder is created from initialValue
        // rather than initialVelocity.
        AnimVector vector = this.valueVector;
        AnimVector current;
        if (vector == null) {
            vector = initialValue.newInstance();
            this.valueVector = vector;
        }

        int size = vector.size();

        for (int index = 0; index < size; ++index) {
            current = this.valueVector;
            if (current == null) {
                LayoutHelpers.throwUninitialized("valueVector");
                throw null;
            }

            current.set(index, this.converters.get(index).getValueFromNanos(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)));
        }

        current = this.valueVector;
        if (current == null) {
            LayoutHelpers.throwUninitialized("valueVector");
            throw null;
        }
        return current;
    }


    @Override
    public final AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // No play time is taken here: each dimension's spec computes its end velocity from the
        // three start vectors alone.
        AnimVector vector = this.endVelocityVector;
        AnimVector current;
        AnimVector result;
        if (vector == null) {
            vector = initialVelocity.newInstance();
            this.endVelocityVector = vector;
        }

        int size = vector.size();

        for (int index = 0; index < size; ++index) {
            current = this.endVelocityVector;
            if (current == null) {
                LayoutHelpers.throwUninitialized("endVelocityVector");
                throw null;
            }

            current.set(index, this.converters.get(index)
                    .getEndVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)));
        }

        result = this.endVelocityVector;
        if (result == null) {
            LayoutHelpers.throwUninitialized("endVelocityVector");
            throw null;
        }
        return result;
    }

    /**
     * Stores the provider as given; the result vectors stay null until the first call that needs
     * them.
     */
    public AnimationVectorConverter(SpecProvider converters) {
        this.converters = converters;
    }
}

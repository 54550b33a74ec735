/*
 * Immutable value that pairs a target alpha with the animation spec driving it, and compares by
 * value.
 */
package unnamed;

public final class Fade {
    public final float alpha;
    public final AnimationConfig animationSpec;

    public Fade(float f, AnimationConfig animationSpec) {
        this.alpha = f;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fade)) {
            return false;
        }
        Fade fade = (Fade) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.alpha, fade.alpha) == 0 && EqualityChecks.areEqual(this.animationSpec, fade.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the spec, so hashing requires a non-null animationSpec.
        return this.animationSpec.hashCode() + (Float.hashCode(this.alpha) * 31);
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}

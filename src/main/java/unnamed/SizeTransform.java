/*
 * Immutable holder for a single clip flag, printed as SizeTransform(clip=...).
 */
package unnamed;

public final class SizeTransform {
    public final boolean clip;

    public SizeTransform(boolean clip) {
        this.clip = clip;
    }

    @Override
    public final String toString() {
        return "SizeTransform(clip=" + this.clip + ')';
    }
}

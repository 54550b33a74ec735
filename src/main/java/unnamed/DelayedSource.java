/*
 * Wraps a p72 so that a() forwards its input to that source and wraps the returned qx6 in an o36
 * together with the stored delay. Two instances are equal when their delays match and a13.x
 * accepts their sources.
 */
package unnamed;

public final class DelayedSource implements lk {
    public final p72 source;
    public final long delay;

    public DelayedSource(p72 source, long delay) {
        this.source = source;
        this.delay = delay;
    }

    @Override
    public final qx6 a(fs6 input) {
        qx6 inner = this.source.a(input);
        return new o36(inner, this.delay);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;

        if (other instanceof DelayedSource) {
            DelayedSource that = (DelayedSource) other;
            if (that.delay == this.delay) {
                if (a13.x(that.source, this.source)) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int sourceHash = this.source.hashCode();
        int scaled = sourceHash * 31;
        int delayHash = Long.hashCode(this.delay);
        // For example, a source hash of 2 and a delay of 5 give 2 × 31 + 5 = 67.
        return scaled + delayHash;
    }
}

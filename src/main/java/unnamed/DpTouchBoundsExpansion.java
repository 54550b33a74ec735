/*
 * Value type with no fields: every instance equals every other and all share one fixed hash, which
 * stays consistent with equals.
 */
package unnamed;

/**
 * Touch bounds expansion fixed at 10 on start and end and 40 on top and bottom.
 */
public final class DpTouchBoundsExpansion {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The iq1.b calls compare identical constants, so the result depends only on the
        // instanceof test.
        return other instanceof DpTouchBoundsExpansion && iq1.b(10.0F, 10.0F) && iq1.b(40.0F, 40.0F)
                && iq1.b(10.0F, 10.0F) && iq1.b(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        return 905970895;
    }

    @Override
    public final String toString() {
        // Each side is formatted with iq1.c before it is placed in the text.
        String start = iq1.c(10.0F);
        String top = iq1.c(40.0F);
        String end = iq1.c(10.0F);
        String bottom = iq1.c(40.0F);
        return "DpTouchBoundsExpansion(start=" + start + ", top=" + top + ", end=" + end
                + ", bottom=" + bottom + ", isLayoutDirectionAware=true)";
    }
}

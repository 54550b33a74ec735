/*
 * Compares Comparable values in natural or reversed order, with one shared instance for each
 * direction; reversed switches between the two instances.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator2 implements Comparator {
    public static final NaturalOrderComparator2 NATURAL = new NaturalOrderComparator2((byte) 0);
    public static final NaturalOrderComparator2 REVERSE = new NaturalOrderComparator2((byte) 1);
    /**
     * 0 gives natural order; any other value reverses it.
     */
    public final byte mode;

    public NaturalOrderComparator2(byte mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable comparable;
        Comparable comparable2;
        switch (this.mode) {
            case 0:
                comparable = (Comparable) first;
                comparable2 = (Comparable) second;
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                comparable = (Comparable) first;
                comparable2 = (Comparable) second;
                comparable.getClass();
                comparable2.getClass();
                return comparable2.compareTo(comparable);
        }
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        switch (this.mode) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }
}

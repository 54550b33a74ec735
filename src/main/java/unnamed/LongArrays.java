/*
 * Holds a shared zero-length long array; loading the class also constructs a DefaultMarker.
 */
package unnamed;

public abstract class LongArrays {

    public static final long[] EMPTY_LONGS;

    static {
        new DefaultMarker(0);
        EMPTY_LONGS = new long[0];
    }
}

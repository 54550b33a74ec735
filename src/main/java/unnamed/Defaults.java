/*
 * Holds the constant 0; loading the class also builds a MarkerHolder(0) that is not kept.
 */
package unnamed;

public abstract class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        new MarkerHolder(0);
    }
}

/*
 * Creates PoolCounter instances with the value 6; the static block builds one with 0 and discards
 * it.
 */
package unnamed;

public abstract class PoolFactory {
    static {
        new PoolCounter(0);
    }

    public static final PoolCounter createPool() {
        return new PoolCounter(6);
    }
}

/*
 * Holds one shared ds6 instance, built from 15, 0 and dv1.d.
 */
package unnamed;

public abstract class Defaults3 {
    public static final ds6 DEFAULT_SPEC = new ds6(15, 0, dv1.d);
}

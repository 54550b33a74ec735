/*
 * Holds the constant DEFAULT_COUNT, which a static initializer sets to zero.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int DEFAULT_COUNT;

    static {
        DEFAULT_COUNT = 0;
        for (int index = 0; index < 4; index++) {

        }
    }

}

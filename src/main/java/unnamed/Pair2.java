/*
 * Holds a Layout2 together with an l9 value, both fixed at construction.
 */
package unnamed;

public final class Pair2 {
    public final Layout2 layout;
    public final l9 shape;

    public Pair2(Layout2 layout, l9 shape) {
        this.layout = layout;
        this.shape = shape;
    }
}

/*
 * Immutable pairing of a Candidate with a double weight, both set once in the constructor.
 */
package unnamed;

public final class WeightedItem {
    public final Candidate item;
    public final double weight;

    public WeightedItem(Candidate item, double weight) {
        this.item = item;
        this.weight = weight;
    }
}

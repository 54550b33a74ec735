/*
 * A span that covers exactly one index, from index up to index + 1.
 */
package unnamed;

public abstract class IndexRange extends IndexSpan {
    public IndexRange(int index) {
        super(index, index + 1);
    }
}

/*
 * A collection whose size is the sum of the values held in a CountArray, computed once in the
 * constructor. EMPTY is built from a fresh CountArray initialized with 3.
 */
package unnamed;

public final class CountedIntList extends AbstractEntryCollection {
    public static final CountedIntList EMPTY;
    public final transient CountArray counts;
    public final transient int totalSize;

    public transient EntryView view;

    public CountedIntList(CountArray counts) {
        this.counts = counts;
        // The values are summed in a long so that large totals do not wrap during the loop;
        // NumberUtil.clampToInt then reduces the sum to the int that size() returns.
        long totalSize = 0;
        for (int i = 0; i < counts.size; ++i) {
            Preconditions3.checkIndex(i, counts.size);
            totalSize += counts.values[i];
        }
        this.totalSize = NumberUtil.clampToInt(totalSize);
    }

    @Override public final boolean isPartial() { throw null; }

    static {
        CountArray emptyContent = new CountArray();
        emptyContent.initialize(3);
        EMPTY = new CountedIntList(emptyContent);
    }

    @Override
    public final int size() { return totalSize; }
}

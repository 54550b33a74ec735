/*
 * Orders entries so that those with a payload come first, by ascending priority and then ascending
 * sequence.
 */
package unnamed;

public final class OrderedEntry implements Comparable {
    public final EntryOwner owner;
    public int priority;
    public long sequence;
    public Object payload;

    public OrderedEntry(EntryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final int compareTo(Object obj) {
        OrderedEntry orderedEntry = (OrderedEntry) obj;
        boolean z = this.payload == null;
        boolean z2 = orderedEntry.payload == null;
        if (z != z2) {
            // An entry with a null payload sorts after any entry with one. Two null-payload
            // entries compare equal whatever their priority.
            return z ? 1 : -1;
        }
        if (z) {
            return 0;
        }
        int i = this.priority - orderedEntry.priority;
        if (i != 0) {
            return i;
        }
        return Long.compare(this.sequence, orderedEntry.sequence);
    }
}

/*
 * Iterates the inclusive range from first to last as boxed longs, one step at a time. hasMore
 * starts false when first is greater than last. Otherwise next returns nextValue and adds one
 * until it reaches last, which is returned once before hasMore turns false. remove is rejected.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongRangeIterator implements Iterator, KMappedMarker {
    public final long last;
    public boolean hasMore;
    public long nextValue;

    public LongRangeIterator(long first, long last) {
        this.last = last;
        boolean notEmpty;
        if (first <= last) {
            notEmpty = true;
        } else {
            notEmpty = false;
        }
        hasMore = notEmpty;
        nextValue = !notEmpty ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        long value = this.nextValue;
        // Comparing with last before adding one means a last of Long.MAX_VALUE never overflows;
        // for example, 3 to 5 yields 3, 4 and 5.
        if (value == last) {
            if (!hasMore) {
                j45.t();
                return null;
            }
            hasMore = false;
        } else {
            this.nextValue = 1L + value;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

/*
 * Immutable collection whose elements are stored as counted entries, each element with a count.
 * The entry set and key set are built on first use and cached in transient fields. Iteration,
 * equality, hashing and the string form all go through that entry set. copyInto expands every
 * entry into as many array slots as its count.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractEntryCollection extends ImmutableCollectionBase implements Collection
{
    /**
     * Built by createEntries on first request. Because the field is transient it is not
     * serialized, and a deserialized instance builds it again when first asked.
     */
    public transient EntrySet cachedEntries;
    public transient ImmutableKeySet cachedKeySet;
    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
    }

    @Override
    public final ImmutableList createKeySet() {
        ImmutableList cachedKeySet;
        // Builds the key set once through the superclass and returns the cached one on every later
        // call.
        if ((cachedKeySet = this.cachedKeySet) == null) {
            cachedKeySet = super.createKeySet();
            this.cachedKeySet = (ImmutableKeySet)cachedKeySet;
        }
        return cachedKeySet;
    }

    @Override
    public final int copyInto(int n, final Object[] array) {
        final Iterator iterator = this.createEntries().entryIterator();
        while (iterator.hasNext()) {
            final CountedEntry countedEntry = (CountedEntry)iterator.next();
            final Object element = countedEntry.element;
            final int fromIndex = n;
            final int toIndex = n + countedEntry.count();
            // each element is written as many times as it is counted
            Arrays.fill(array, fromIndex, toIndex, element);
            n += countedEntry.count();
        }
        return n;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractEntryCollection) {
            final AbstractEntryCollection abstractEntryCollection = (AbstractEntryCollection)o;
            final CountedIntList list = (CountedIntList)this;
            final int size = list.size();
            final AbstractEntryCollection abstractEntryCollection2 = abstractEntryCollection;
            // The total sizes match and the numbers of distinct entries match. So if every count
            // in the other collection matches this one, the two hold exactly the same elements.
            if (size == abstractEntryCollection2.size() && this.createEntries().size() == abstractEntryCollection2.createEntries().size()) {
                final Iterator iterator = abstractEntryCollection2.createEntries().iterator();
                while (iterator.hasNext()) {
                    final CountedEntry countedEntry = (CountedEntry)iterator.next();
                    // Looks up the count of the other collection's element in this collection's
                    // own count table.
                    final int n2 = list.counts.get(countedEntry.element);
                    final int value = countedEntry.count();
                    if (n2 != value) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final ReadOnlyIterator entryIterator() {
        final ReadOnlyIterator iterator = createEntries().entryIterator();
        return new ElementIterator(iterator);
    }

    public final EntrySet createEntries() {
        EntrySet cachedEntries = this.cachedEntries;
        // An empty collection shares RegularSet.EMPTY instead of wrapping itself in a new entry
        // set.
        if (cachedEntries == null) {
            if (this.isEmpty()) {
                cachedEntries = RegularSet.EMPTY;
            }
            else {
                cachedEntries = new EntrySetImpl(this, (byte)0);
            }
            this.cachedEntries = cachedEntries;
        }
        return cachedEntries;
    }

    @Override
    public final int hashCode() {
        return CoroutineSingletons2.hashCodeOf(createEntries());
    }

    @Override
    public final Iterator iterator() {
        return this.entryIterator();
    }

    @Override
    public final String toString() {
        return createEntries().toString();
    }
}

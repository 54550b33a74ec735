/*
 * Stores entries as parallel arrays of ascending keys and their values, with size limiting how
 * many slots indexOf searches. indexOf binary-searches the keys. put never changes this instance:
 * it builds a new one that drops the slots whose value is null and inserts the new key in its
 * sorted place.
 */
package unnamed;

/*
    Sparse representation of a list of values and their keys
*/
public final class SparseKeyValues {
    public final int size;

    public final long[] keys;

    public final Object[] values;

    public SparseKeyValues(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the matching index, or -(insertion index + 1) when the key is absent, so an empty
     * instance gives -1.
     */
    public final int indexOf(long key) {
        int size_ = this.size;
        int low = 0;
        int high = size_ - 1;
        if (high != -1) {
            long[] keys = this.keys;
            // A single key is handled without the loop. With keys [5], key 5 gives 0, key 9 gives
            // -2, and key 3 falls through to -1, each matching -(insertion + 1).
            if (high == 0) {
                long keyLow = keys[0];
                if (keyLow == key) {
                    return 0;
                }

                if (keyLow < key) {
                    return -2;
                }
            } else {
                while(low <= high) {
                    int pivot = low + high >>> 1;
                    // The sign of the difference picks which half to keep searching.
                    long keyDelta = keys[pivot] - key;
                    if (keyDelta < 0) {
                        low = pivot + 1;
                    } else {
                        if (keyDelta <= 0) {
                            return pivot;
                        }

                        high = pivot - 1;
                    }
                }

                // at this point low is the insertion index, which can be size
                return -(low + 1);
            }
        }

        return -1;
    }

    public final SparseKeyValues put(long key, Object value) {
        int size = this.size;
        Object[] values = this.values;
        int newSize = 0;

        // The count covers every slot of the values array that is not null.
        for (Object element : values) {
            if (element != null) {
                ++newSize;
            }
        }

        // One more slot is added for the new entry.
        ++newSize;
        long[] newKeys = new long[newSize];
        Object[] entryValues = new Object[newSize];
        int srci;
        int dsti;
        long srck;
        Object srcv;
        if (newSize > 1) {
            srci = 0;
            dsti = 0;

            // Copy the non-null entries, inserting the new one before the first larger key.
            while (srci < newSize && dsti < size) {
                srck = this.keys[dsti];
                srcv = values[dsti];
                // The index dsti is not advanced here, so the larger key is copied on the next
                // pass. For example, keys [2, 5, 8] with 6 put give [2, 5, 6, 8].
                if (srck > key) {
                    newKeys[srci] = key;
                    entryValues[srci] = value;
                    ++srci;
                    break;
                }

                if (srcv != null) {
                    newKeys[srci] = srck;
                    entryValues[srci] = srcv;
                    ++srci;
                }

                ++dsti;
            }

            // If no larger key was found, the new entry goes in the last slot.
            if (dsti == size) {
                newKeys[newSize - 1] = key;
                entryValues[newSize - 1] = value;
            } else {
                while(srci < newSize) {
                    srck = this.keys[dsti];
                    srcv = values[dsti];
                    if (srcv != null) {
                        newKeys[srci] = srck;
                        entryValues[srci] = srcv;
                        ++srci;
                    }

                    ++dsti;
                }
            }
        } else {
            // A newSize of 1 means no non-null values remained, so the result holds only the new
            // entry.
            newKeys[0] = key;
            entryValues[0] = value;
        }

        return new SparseKeyValues(newSize, newKeys, entryValues);
    }
}

/*
 * Mutable holder for an int count with value equality: two counters are equal when their counts
 * match. Since hashCode follows count, changing count while the object sits in a hash-based
 * collection breaks lookups.
 */
package unnamed;

public final class DeltaCounter
{
    public int count = 0;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof DeltaCounter))
        {
            return false;
        }

        DeltaCounter deltaCounter = (DeltaCounter) other;
        return count == deltaCounter.count;
    }

    @Override
    public final int hashCode()
    {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString()
    {
        return "DeltaCounter(count=" + count + ")";
    }
}

package unnamed;

/**
 * Equality and hash follow the mutable count. Changing count while the object sits in a hash-based
 * collection makes it unfindable there.
 */
public final class DeltaCounter
{
    public int count = 0;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof DeltaCounter))
        {
            return false;
        }

        DeltaCounter deltaCounter = (DeltaCounter) obj;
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

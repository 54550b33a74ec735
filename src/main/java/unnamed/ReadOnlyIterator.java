/*
 * Base iterator that rejects remove by always throwing UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator
{
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

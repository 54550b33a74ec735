/*
 * Live view of the values stored under one key of a multimap, forwarding to a backing collection.
 * It keeps the multimap's totalSize counter and key map in step with that collection. Before
 * reading, a view calls refreshDelegate, so an emptied delegate can be swapped for a collection
 * stored under its key since then. After a change, the view puts its delegate into the map when it
 * goes from empty to non-empty, and removes the key when it becomes empty. Nested views hand both
 * map updates to their parent.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class WrappedCollection extends AbstractCollection {
    public final MultimapBase root;
    public final Object key;
    /**
     * Not final, because refreshDelegate may replace it with the collection now stored in the map.
     */
    public Collection delegate;
    public final NestedWrappedCollection parent;
    /**
     * Snapshot of the parent's delegate at construction, used to detect that the parent has since
     * switched collections.
     */
    public final Collection parentDelegate;

    public WrappedCollection(MultimapBase multimap, Object key, Collection delegate, NestedWrappedCollection parent) {
        this.root = multimap;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
        this.parentDelegate = parent == null ? null : parent.delegate;
    }

    /**
     * A nested view defers to its parent, so only the outermost view's collection is ever put into
     * the map under the key.
     */
    public final void syncToMap() {
        NestedWrappedCollection parent = this.parent;
        if (parent != null) {
            parent.syncToMap();
        } else {
            this.root.map.put(this.key, this.delegate);
        }
    }

    @Override
    public final boolean add(Object obj) {
        // Refreshing first makes the emptiness check and the add apply to the current collection.
        refreshDelegate();
        boolean wasEmpty = this.delegate.isEmpty();
        boolean added = this.delegate.add(obj);
        if (added) {
            this.root.totalSize++;
            // Only the first element re-registers the key. For example, adding to an empty view
            // for key k puts k back into the map, while later adds leave the map untouched.
            if (wasEmpty) {
                syncToMap();
            }
        }
        return added;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Empty input returns false and changes nothing.
        if (collection.isEmpty()) {
            return false;
        }
        // size() also refreshes the delegate, so the addAll below works on the current collection.
        int oldSize = size();
        boolean changed = this.delegate.addAll(collection);
        if (changed) {
            // The counter grows by the actual change. For example, at old size 2, adding 3
            // elements of which a set rejects one duplicate gives size 4, so the total grows by 2.
            this.root.totalSize += this.delegate.size() - oldSize;
            if (oldSize == 0) {
                syncToMap();
            }
        }
        return changed;
    }

    public final void refreshDelegate() {
        NestedWrappedCollection parent = this.parent;
        if (parent != null) {
            parent.refreshDelegate();
            // Reports a concurrent modification when the parent no longer holds the collection
            // captured at construction.
            if (parent.delegate != this.parentDelegate) {
                ErrorHandler.concurrentModification();
                return;
            }
            return;
        }
        // Only an empty root delegate is replaced, and only when the map holds a collection for
        // the key. A non-empty delegate is kept as is.
        if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.root.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    @Override
    public final void clear() {
        int oldSize = size();
        // Clearing an already empty view changes neither the counter nor the map.
        if (oldSize == 0) {
            return;
        }
        this.delegate.clear();
        // The total drops by the whole old size, and then the key is removed because the delegate
        // is now empty.
        this.root.totalSize -= oldSize;
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        refreshDelegate();
        return this.delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    /**
     * A nested view asks its parent, which checks its own delegate. A root view removes the key
     * only when its delegate is empty.
     */
    public final void removeIfEmpty() {
        NestedWrappedCollection parent = this.parent;
        if (parent != null) {
            parent.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.root.map.remove(this.key);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        // Uses the delegate's equality, so the view equals any collection that the delegate
        // equals.
        return this.delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean removed = this.delegate.remove(obj);
        if (removed) {
            this.root.totalSize--;
            removeIfEmpty();
        }
        return removed;
    }

    @Override
    public boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = this.delegate.removeAll(collection);
        if (changed) {
            // The change is negative here. For example, going from 5 to 2 elements subtracts 3
            // from the total.
            this.root.totalSize += this.delegate.size() - oldSize;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Fails fast on null before the size is read or anything is changed.
        collection.getClass();
        int oldSize = size();
        boolean changed = this.delegate.retainAll(collection);
        if (changed) {
            this.root.totalSize += this.delegate.size() - oldSize;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }
}

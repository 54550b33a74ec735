/*
 * Reference-counted pin on an item in an ItemPool. The first pin adds the item to pool.items and
 * pins its current parent, and later pins only raise pinCount. The release that brings the count
 * to zero removes the item and releases that parent, so pins spread up the chain and unwind along
 * it.
 */
package unnamed;

public final class PinnableItem {
    public int index = -1;
    public PinnableItem pinnedParent;
    public boolean disposed;
    public final MutableValueState parentRef;
    public final Object key;
    public final ItemPool pool;
    public int pinCount;

    public PinnableItem(Object key, ItemPool pool) {
        this.key = key;
        this.pool = pool;
        this.parentRef = DispatchHelper.mutableStateOf(null);
    }

    public final PinnableItem pin() {
        if (this.disposed) {
            Diagnostics.fail("Pin should not be called on an already disposed item ");
        }

        if (this.pinCount == 0) {
            this.pool.items.add(this);
            PinnableItem activeParent = (PinnableItem) this.parentRef.getValue();
            // The parent pinned here is stored so that the same one is released later, even if
            // parentRef changes in the meantime.
            this.pinnedParent = activeParent == null ? null : activeParent.pin();
        }

        this.pinCount++;
        return this;
    }

    public final void release() {
        if (!this.disposed) {
            if (this.pinCount <= 0) {
                Diagnostics.fail("Release should only be called once");
            }
            this.pinCount--;
            if (this.pinCount == 0) {
                this.removeFromPool();
            }
        }
    }

    public final void removeFromPool() {
        this.pool.items.remove(this);
        PinnableItem pinnedParent = this.pinnedParent;
        if (pinnedParent != null) {
            pinnedParent.release();
        }
        this.pinnedParent = null;
    }
}

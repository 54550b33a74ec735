/*
 * Implements AtomicAccess with five AtomicReferenceFieldUpdaters supplied at construction. They
 * cover a waiter node's thread and next fields and a result's node-state, head and value fields.
 * The compare-and-set methods retry while the field still holds the expected value and fail once
 * it holds something else. The exchanges swap in a tombstone node and return the previous one, and
 * the plain setters use lazySet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceFieldUpdaters extends AtomicAccess {

    public final AtomicReferenceFieldUpdater threadField;
    public final AtomicReferenceFieldUpdater nextField;
    public final AtomicReferenceFieldUpdater nodeStateField;
    public final AtomicReferenceFieldUpdater headField;
    public final AtomicReferenceFieldUpdater valueField;

    public ReferenceFieldUpdaters(AtomicReferenceFieldUpdater threadField, AtomicReferenceFieldUpdater nextField, AtomicReferenceFieldUpdater nodeStateField, AtomicReferenceFieldUpdater headField, AtomicReferenceFieldUpdater valueField) {
        this.threadField = threadField;
        this.nextField = nextField;
        this.nodeStateField = nodeStateField;
        this.headField = headField;
        this.valueField = valueField;
    }

    @Override
    public final boolean compareAndSetNodeState(AsyncResult result, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater it;
        // Loops only while the field still equals expect, so a false return means a different
        // value was observed.
        do {
            it = this.nodeStateField;
            if (it.compareAndSet(result, expect, update)) {
                return true;
            }
        } while (it.get(result) == expect);

        return false;
    }

    @Override
    public final WaiterNode exchangeTail(AsyncResult result) {
        WaiterNode replace = WaiterNode.TOMBSTONE;
        // Returns the previous node and leaves WaiterNode.TOMBSTONE in the field.
        return (WaiterNode) nodeStateField.getAndSet(result, replace);
    }

    @Override
    public final ListenerNode exchangeHead(AsyncResult result) {
        ListenerNode replace = ListenerNode.TOMBSTONE;
        // Returns the previous head and leaves ListenerNode.TOMBSTONE in the field.
        return (ListenerNode) headField.getAndSet(result, replace);
    }

    @Override
    public final boolean compareAndSetValue(AsyncResult result, Object expect, Object update) {
        AtomicReferenceFieldUpdater it;
        do {
            it = this.valueField;
            if (it.compareAndSet(result, expect, update)) {
                return true;
            }
        } while (it.get(result) == expect);

        return false;
    }

    @Override
    public final void setThread(WaiterNode node, Thread newThread) {
        // lazySet is an ordered store without a full volatile fence, so other threads may see the
        // new thread later.
        threadField.lazySet(node, newThread);
    }

    @Override
    public final void setNext(WaiterNode node, WaiterNode nextNode) {
        this.nextField.lazySet(node, nextNode);
    }

    @Override
    public final boolean compareAndSetHead(AsyncResult result, ListenerNode expectNode, ListenerNode update) {
        AtomicReferenceFieldUpdater it;
        do {
            it = this.headField;
            if (it.compareAndSet(result, expectNode, update)) {
                return true;
            }
        } while (it.get(result) == expectNode);

        return false;
    }
}

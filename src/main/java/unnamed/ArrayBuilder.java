/*
 * Collects elements into a growable Object array, where size counts the filled slots and isShared
 * marks an array that must be copied before it is written again. Both append methods reserve room
 * through ensureRoom first. appendAll lets an ArrayCopyingCollection copy itself in with one call,
 * and otherwise passes each element to add.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBuilder extends CollectionBuilder {
    public Object[] contents;
    public int size;
    public boolean isShared;


    public ArrayBuilder(final int initialCapacity) {
        super();
        Checks.checkNonNegative("initialCapacity", initialCapacity);
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    public final void append(final Object value) {
        // getClass rejects a null value with a NullPointerException before any room is reserved.
        value.getClass();
        this.ensureRoom(1);
        this.contents[this.size++] = value;
    }

    public final void appendAll(final Iterable elements) {
        if (elements instanceof Collection) {
            final Collection collection = (Collection) elements;
            this.ensureRoom(collection.size());
            if (collection instanceof ArrayCopyingCollection) {
                final Object[] contents = this.contents;
                // The index that copyInto returns becomes the new size.
                this.size = ((ArrayCopyingCollection) collection).copyInto(this.size, contents);
                return;
            }
        }

        for (final Object element : elements) {
            this.add(element);
        }
    }

    public final void ensureRoom(final int requiredSpace) {
        final Object[] contents = this.contents;
        final int minCapacity = CollectionBuilder.growCapacity(contents.length, this.size + requiredSpace);
        // A copy is made even when the capacity is enough if isShared is set, so a shared array is
        // never written in place; the copy then clears the flag.
        if (minCapacity <= contents.length && !this.isShared) {
            return;
        } else {
            this.contents = Arrays.copyOf(this.contents, minCapacity);
            this.isShared = false;
        }
    }
}

/*
 * Immutable value holding an id, a name, a book count and a selected flag, with equality, hashing
 * and text all built from these four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryViewState {
    public final String id;
    public final String name;
    public final int bookCount;
    public final boolean selected;

    public LibraryViewState(int bookCount, String id, String name, boolean selected) {
        // getClass on id and name throws NullPointerException for null, so both String fields are
        // never null and hashCode can call them directly.
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
        this.bookCount = bookCount;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof LibraryViewState)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((LibraryViewState)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((LibraryViewState)other).name)) {
            return false;
        }
        if(this.bookCount != ((LibraryViewState)other).bookCount) {
            return false;
        }
        return this.selected == ((LibraryViewState)other).selected;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 (0x1F), adding the selected
        // flag last without multiplying, and uses the same four fields that equals compares.
        int v = ((this.id.hashCode() * 0x1F + this.name.hashCode()) * 0x1F + Integer.hashCode(this.bookCount)) * 0x1F;
        return Boolean.hashCode(this.selected) + v;
    }

    @Override
    public final String toString() {
        return "LibraryViewState(id=" + this.id + ", name=" + this.name + ", bookCount=" + this.bookCount + ", selected=" + this.selected + ")";
    }
}

/*
 * Holds per-book overrides for the displayed name, author and cover, keyed by a BookId, with value
 * equality over all four fields. withoutMatching uses copy$default to drop any override that only
 * repeats the book's own metadata.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

import voice.common.BookId;

public final class CustomMetadata {
    public final BookId bookId;

    public final String name;

    public final String author;

    public final File cover;

    /**
     * bookId must be non-null, because getClass() throws NullPointerException on null. Name,
     * author and cover may each be null.
     */
    public CustomMetadata(BookId bookId, String name, String author, File file) {
        bookId.getClass();
        this.bookId = bookId;
        this.name = name;
        this.author = author;
        this.cover = file;
    }

    /**
     * Clears name or author when it equals the matching field of metadata. Mask 9 (bits 1 and 8)
     * keeps this bookId and cover. Example: an override name "Dune" against a metadata name "Dune"
     * becomes null, "Dune II" is kept, and a null override stays null.
     */
    public final CustomMetadata withoutMatching(BookMetadata metadata) {
        metadata.getClass();
        String currentName = this.name;
        String name = (currentName == null || currentName.equals(metadata.name)) ? null : currentName;
        String author = this.author;
        return copy$default(this, null, name, (author == null || author.equals(metadata.author)) ? null : author, null, 9);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomMetadata)) {
            return false;
        }
        CustomMetadata customMetadata = (CustomMetadata) other;
        if (!Intrinsics.areEqual(this.bookId, customMetadata.bookId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, customMetadata.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, customMetadata.author)) {
            return false;
        }
        return Intrinsics.areEqual(this.cover, customMetadata.cover);
    }

    @Override
    public final int hashCode() {
        // Chains the fields with the multiplier 31 and uses 0 for a null name, author or cover.
        // Hashing bookId.value relies on the non-null bookId that the constructor enforces.
        int bookIdHash = this.bookId.value.hashCode() * 31;
        String name = this.name;
        int nameHash = (bookIdHash + (name == null ? 0 : name.hashCode())) * 31;
        String author = this.author;
        int authorHash = (nameHash + (author == null ? 0 : author.hashCode())) * 31;
        File file = this.cover;
        return authorHash + (file != null ? file.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CustomMetadata(bookId=" + this.bookId + ", name=" + this.name + ", author=" + this.author + ", cover=" + this.cover + ")";
    }

    // Each set bit of mask takes that field from the given instance instead of the argument.
    public static CustomMetadata copy$default(CustomMetadata customMetadata, BookId bookId, String name, String author, File file, int mask) {
        if ((mask & 1) != 0) {
            bookId = customMetadata.bookId;
        }
        if ((mask & 2) != 0) {
            name = customMetadata.name;
        }
        if ((mask & 4) != 0) {
            author = customMetadata.author;
        }
        if ((mask & 8) != 0) {
            file = customMetadata.cover;
        }
        // Checked again because a mask without bit 1 lets the caller's own bookId through, and
        // that value may be null.
        bookId.getClass();
        return new CustomMetadata(bookId, name, author, file);
    }
}

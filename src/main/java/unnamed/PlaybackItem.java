/*
 * Immutable value that pairs a book id and a chapter with a position index, and a bookmark with
 * its own index. It has value equality, a matching hash and a string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import voice.common.BookId;
import voice.data.Bookmark;
import voice.data.Chapter;

public final class PlaybackItem {
    public final int index;

    public final BookId bookId;

    public final Chapter chapter;

    public final int markIndex;

    public final Bookmark mark;

    public PlaybackItem(final int index, final BookId bookId,
                        final Chapter chapter,
                        final int markIndex, final Bookmark mark) {
        super();
        // Only mark is rejected here when null. equals and hashCode also dereference bookId and
        // chapter.
        mark.getClass();
        this.index = index;
        this.bookId = bookId;
        this.chapter = chapter;
        this.markIndex = markIndex;
        this.mark = mark;
    }

    /**
     * mark is compared through Intrinsics.areEqual, while the other reference fields use equals.
     */
    @Override
    public final boolean equals(final Object another) {
        if (this != another) {
            if (another instanceof PlaybackItem) {
                PlaybackItem other = (PlaybackItem) another;
                // Fields are compared in declaration order, so a different index returns false
                // before any equals call.
                if (this.index == other.index
                        && this.bookId.equals(other.bookId)
                        && this.chapter.equals(other.chapter)
                        && this.markIndex == other.markIndex
                        && Intrinsics.areEqual(this.mark, other.mark)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as (result + hash) * 31 in field order, and the book id
        // contributes the hash of its value field. For example, index 1 with every other hash 0
        // gives 31^4 = 923521.
        int result = (Integer.hashCode(this.index) * 31 + this.bookId.value.hashCode()) * 31;
        result = (this.chapter.hashCode() + result) * 31;
        result = (result + Integer.hashCode(this.markIndex)) * 31;
        return this.mark.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PlaybackItem(index=" + index + ", bookId=" + bookId + ", chapter=" + chapter + ", markIndex=" + markIndex + ", mark=" + mark + ")";
    }

}

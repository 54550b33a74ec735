/*
 * Combines a book's stored content, its chapter list and its custom metadata into one immutable
 * value. The constructor checks that the three agree, then derives the current chapter, the offset
 * within it, the absolute position and the total duration. The title, cover and author getters
 * prefer the custom metadata and fall back to the content's metadata when the custom field is
 * null. copy rebuilds through the constructor, so every copy passes the same checks. equals and
 * hashCode use only content, chapters and custom, because every other field is derived from those
 * three.
 */
package unnamed;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import voice.common.BookId;
import voice.data.BookContent;
import voice.data.Chapter;

public final class Book
{
    public final BookContent content;
    public final List chapters;
    public final CustomMetadata custom;
    public final BookId metadata;
    public final long totalDuration;
    public final Chapter currentChapter;
    public final ChapterPosition currentChapterOffset;
    public final long positionInBook;
    
    public Book(final BookContent content, final List chapters, final CustomMetadata custom) {
        super();
        // These getClass calls act as null checks: a null argument throws NullPointerException
        // before any field is assigned.
        content.getClass();
        chapters.getClass();
        custom.getClass();
        this.content = content;
        this.chapters = chapters;
        this.custom = custom;
        this.metadata = content.id;
        final int size = chapters.size();
        final List contentChapters = content.chapters;
        // The chapter list must have exactly as many entries as the content's id list; on a
        // mismatch the error is logged and `throw null` raises a NullPointerException.
        if (size != contentChapters.size()) {
            Logger2.error("The book has " + chapters.size() + " chapters, but the content lists " + contentChapters.size());
            throw null;
        }
        final ArrayList collection = new ArrayList<>(IterableUtils.sizeOrDefault(chapters, 10));
        final Iterator iterator = chapters.iterator();
        while (iterator.hasNext()) {
            collection.add(((Chapter)iterator.next()).id);
        }
        // The ids are gathered in list order and compared element by element, so the same ids in a
        // different order also fail.
        if (!collection.equals(this.content.chapters)) {
            Logger2.warn("The chapters are in a different order than in the content");
            throw null;
        }
        if (!Intrinsics.areEqual(this.custom.bookId, this.metadata)) {
            Logger2.warn("The custom metadata belongs to another book");
            throw null;
        }
        // List.get throws IndexOutOfBoundsException when chapterIndex is outside the chapter list.
        this.currentChapter = (Chapter)this.chapters.get(this.content.chapterIndex);
        this.currentChapterOffset = ChapterPositions.at(this.currentChapter, this.content.positionInChapter);
        // chapters that come before the current one
        final ArrayList collection2 = new ArrayList<>();
        // Collects the chapters before the first one whose id equals content.currentChapter; if no
        // id matches, every chapter is collected.
        for (final Object next : this.chapters) {
            if (Intrinsics.areEqual(((Chapter)next).id, this.content.currentChapter)) {
                break;
            }
            collection2.add(next);
        }
        long n = 0L;
        final int size2 = collection2.size();
        for (int i = 0; i < size2; i++) {
            n += ((Chapter)collection2.get(i)).duration;
        }
        // Example: durations 100, 200 and 300 with the third chapter current and positionInChapter
        // 50 give 100 + 200 + 50 = 350.
        this.positionInBook = n + this.content.positionInChapter;
        final Iterator iterator4 = this.chapters.iterator();
        long n2 = 0L;
        while (iterator4.hasNext()) {
            n2 += ((Chapter)iterator4.next()).duration;
        }
        // With the same durations the total is 600.
        this.totalDuration = n2;
    }
    
    /**
     * Bit 1 of mask keeps the book's content and bit 2 keeps its chapters; otherwise the passed
     * values are used. Custom metadata is always taken from the book, so mask 3 rebuilds a book
     * from the same three values.
     */
    public static Book copy(final Book book, BookContent content, final ArrayList chapters, final int mask) {
        List newChapters = chapters;
        if ((mask & 1) != 0) {
            content = book.content;
        }
        if ((mask & 2) != 0) {
            newChapters = book.chapters;
        }
        final CustomMetadata custom = book.custom;
        book.getClass();
        content.getClass();
        newChapters.getClass();
        custom.getClass();
        return new Book(content, newChapters, custom);
    }
    
    public final String getTitle() {
        String title;
        if ((title = this.custom.name) == null) {
            title = this.content.metadata.name;
        }
        return title;
    }
    
    public final File getCoverFile() {
        File file;
        if ((file = this.custom.cover) == null) {
            file = this.content.metadata.cover;
        }
        return file;
    }
    
    public final String getCoverUri() {
        final File coverFile = this.getCoverFile();
        if (coverFile != null) {
            final URI uri = coverFile.toURI();
            if (uri != null) {
                return uri.toString();
            }
        }
        return null;
    }
    
    public final String getAuthor() {
        String author;
        if ((author = this.custom.author) == null) {
            author = this.content.metadata.author;
        }
        return author;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof Book)) {
                return false;
            }
            final Book book = (Book)o;
            if (!Intrinsics.areEqual(this.content, book.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.chapters, book.chapters)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.custom, book.custom)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31 in the order content, chapters, custom,
        // matching the fields that equals compares.
        return this.custom.hashCode() + (this.content.hashCode() * 31 + this.chapters.hashCode()) * 31;
    }
    
    @Override
    public final String toString() {
        return "Book(content=" + this.content + ", chapters=" + this.chapters + ", custom=" + this.custom + ")";
    }
}

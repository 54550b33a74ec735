/*
 * Holds one book's tag metadata, its cover file and the source file's modification time as an
 * immutable value. Only name must be non-null. withCover builds a copy that differs only in cover.
 * equals, hashCode and toString cover all ten fields, so two instances match only when every field
 * matches.
 */
package unnamed;

import java.io.File;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class BookMetadata {
    public final String name;
    public final String author;
    public final String album;
    public final String title;
    public final String genre;
    public final String narrator;
    public final String series;
    public final String part;
    public final File cover;
    public final Instant fileLastModified;

    public BookMetadata(String name, String author, String album, String title, String genre, String narrator, String series, String part, File cover, Instant fileLastModified) {
        // getClass throws NullPointerException when name is null; every other field may be null.
        name.getClass();
        this.name = name;
        this.author = author;
        this.album = album;
        this.title = title;
        this.genre = genre;
        this.narrator = narrator;
        this.series = series;
        this.part = part;
        this.cover = cover;
        this.fileLastModified = fileLastModified;
    }

    /**
     * Copies every field of bookMetadata except cover, which becomes file; file may be null,
     * giving a copy with no cover. The source object is left untouched.
     */
    public static BookMetadata withCover(BookMetadata bookMetadata, File file) {
        String name = bookMetadata.name;
        String author = bookMetadata.author;
        String album = bookMetadata.album;
        String title = bookMetadata.title;
        String genre = bookMetadata.genre;
        String narrator = bookMetadata.narrator;
        String series = bookMetadata.series;
        String part = bookMetadata.part;
        Instant fileLastModified = bookMetadata.fileLastModified;
        // Repeats the constructor's null check on name before building the copy.
        name.getClass();
        return new BookMetadata(name, author, album, title, genre, narrator, series, part, file, fileLastModified);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookMetadata)) {
            return false;
        }
        BookMetadata bookMetadata = (BookMetadata) other;
        if (!Intrinsics.areEqual(this.name, bookMetadata.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, bookMetadata.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.album, bookMetadata.album)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, bookMetadata.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genre, bookMetadata.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.narrator, bookMetadata.narrator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.series, bookMetadata.series)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.part, bookMetadata.part)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, bookMetadata.cover)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileLastModified, bookMetadata.fileLastModified);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with the multiply-by-31 chain, a null field
        // adding 0. For example, name "a" with every other field null gives 97 multiplied by 31
        // nine times, wrapping on int overflow. Only name is dereferenced directly, which relies
        // on the constructor's non-null rule.
        int nameHash = this.name.hashCode() * 31;
        String author = this.author;
        int authorHash = (nameHash + (author == null ? 0 : author.hashCode())) * 31;
        String album = this.album;
        int albumHash = (authorHash + (album == null ? 0 : album.hashCode())) * 31;
        String title = this.title;
        int titleHash = (albumHash + (title == null ? 0 : title.hashCode())) * 31;
        String genre = this.genre;
        int genreHash = (titleHash + (genre == null ? 0 : genre.hashCode())) * 31;
        String narrator = this.narrator;
        int narratorHash = (genreHash + (narrator == null ? 0 : narrator.hashCode())) * 31;
        String series = this.series;
        int seriesHash = (narratorHash + (series == null ? 0 : series.hashCode())) * 31;
        String part = this.part;
        int partHash = (seriesHash + (part == null ? 0 : part.hashCode())) * 31;
        File cover = this.cover;
        int coverHash = (partHash + (cover == null ? 0 : cover.hashCode())) * 31;
        Instant fileLastModified = this.fileLastModified;
        return coverHash + (fileLastModified != null ? fileLastModified.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookMetadata(name=").append(this.name).append(", author=").append(this.author).append(", album=");
        sb.append(this.album).append(", title=").append(this.title).append(", genre=");
        sb.append(this.genre).append(", narrator=").append(this.narrator).append(", series=");
        sb.append(this.series).append(", part=").append(this.part).append(", cover=");
        sb.append(this.cover);
        sb.append(", fileLastModified=");
        sb.append(this.fileLastModified);
        sb.append(")");
        return sb.toString();
    }
}

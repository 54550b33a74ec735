/*
 * An immutable record of one book's playback settings, chapter list, current chapter and position,
 * and metadata. The constructor checks that the current chapter belongs to the list and that the
 * position is not negative, and it stores the chapter's index. `copy` builds a changed instance
 * through that same constructor, so every copy is checked the same way. Equality, hashing and
 * string form all cover the eleven constructor values but leave out the derived chapter index.
 */
package voice.data;

import java.time.Instant;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BookMetadata;
import voice.common.BookId;

/**
 * Content and playback state of a book.
 */
public final class BookContent {

	public final BookId id;

	public final float gain;
	public final float playbackSpeed;
	public final boolean skipSilence;
	public final boolean isActive;
	public final Instant lastPlayedAt;
	public final Instant addedAt;

	public final List chapters;
	public final ChapterId currentChapter;
	/**
	 * Index of currentChapter within chapters, computed by indexOf. It is at least 0 in any
	 * instance whose constructor returned.
	 */
	public final int chapterIndex;

	/**
	 * Position within the current chapter.
	 */
	public final long positionInChapter;
	public final BookMetadata metadata;

	public BookContent(final BookId id, final float playbackSpeed, final boolean skipSilence, final boolean isActive, final Instant lastPlayedAt, final Instant addedAt, final List chapters, final ChapterId currentChapter, final long positionInChapter, final float gain, final BookMetadata metadata) {

		// Null chapters or currentChapter fail here with NullPointerException, before any field is
		// assigned.
		if (null == chapters || null == currentChapter) throw new NullPointerException();

		this.id = id;
		this.playbackSpeed = playbackSpeed;
		this.skipSilence = skipSilence;
		this.isActive = isActive;
		this.lastPlayedAt = lastPlayedAt;
		this.addedAt = addedAt;

		this.chapters = chapters;
		this.currentChapter = currentChapter;
		this.positionInChapter = positionInChapter;
		this.gain = gain;

		this.metadata = metadata;

		// The index is computed before the check, so a missing chapter shows in the message as
		// index −1. For example: "Invalid data: chapter -1 of 3, position 500".
		this.chapterIndex = chapters.indexOf(currentChapter);
		if ( ! chapters.contains(currentChapter) || positionInChapter < 0L) throw new IllegalArgumentException("Invalid data: chapter " + this.chapterIndex + " of " + chapters.size() + ", position " + positionInChapter);
	}

	/**
	 * Copies {@code that}, taking each value whose bit is set in {@code mask} from {@code that} instead of the argument.
	 */
	public static BookContent copy(final BookContent that, float playbackSpeed, boolean skipSilence, boolean isActive, Instant lastPlayedAt, Instant addedAt, List chapters, ChapterId currentChapter, final long positionInChapter, final float gain, final BookMetadata metadata, final int mask) {
		// The id is always taken from `that`, since no argument or mask bit supplies a different
		// one.
		final BookId id = that.id;
		// Bits 0x2 to 0x400 follow the parameter order, from playbackSpeed to metadata. For
		// example, mask 0x300 keeps position and gain from `that` and takes every other value from
		// the arguments.
		if ((mask & 2) != 0) playbackSpeed = that.playbackSpeed;
		if ((mask & 4) != 0) skipSilence = that.skipSilence;
		if ((mask & 8) != 0) isActive = that.isActive;
		if ((mask & 0x10) != 0) lastPlayedAt = that.lastPlayedAt;
		if ((mask & 0x20) != 0) addedAt = that.addedAt;
		if ((mask & 0x40) != 0) chapters = that.chapters;
		if ((mask & 0x80) != 0) currentChapter = that.currentChapter;
		final long newPosition = (mask & 0x100) != 0 ? that.positionInChapter : positionInChapter;
		final float newGain = (mask & 0x200) != 0 ? that.gain : gain;
		final BookMetadata newMetadata = (mask & 0x400) != 0 ? that.metadata : metadata;
		// These calls serve only to throw NullPointerException on null values after the mask has
		// been applied.
		that.getClass();
		chapters.getClass();
		currentChapter.getClass();
		newMetadata.getClass();

		return new BookContent(id, playbackSpeed, skipSilence, isActive, lastPlayedAt, addedAt, chapters, currentChapter, newPosition, newGain, newMetadata);
	}

	@Override
	public boolean equals(final Object that) {
		if (this == that) return true;
		if ( ! (that instanceof BookContent)) return false;

		final BookContent other = (BookContent) that;
		// Floats are compared with Float.compare, so two NaN values count as equal, while 0.0 and
		// −0.0 do not.
		return this.id.equals(other.id) && Float.compare(this.playbackSpeed, other.playbackSpeed) == 0 && this.skipSilence == other.skipSilence && this.isActive == other.isActive && this.lastPlayedAt.equals(other.lastPlayedAt) && this.addedAt.equals(other.addedAt) && Intrinsics.areEqual(this.chapters, other.chapters) && Intrinsics.areEqual(this.currentChapter, other.currentChapter) && this.positionInChapter == other.positionInChapter && Float.compare(this.gain, other.gain) == 0 && this.metadata.equals(other.metadata);
	}

	@Override
	public int hashCode() {
		// Folds each field that equals compares into one value, using multipliers of 31. The id
		// and current chapter contribute through their `value` hashes.
		final int hash = ((((this.addedAt.hashCode() + ((((this.id.value.hashCode() * 31 + Float.hashCode(this.playbackSpeed)) * 31 + Boolean.hashCode(this.skipSilence)) * 31 + Boolean.hashCode(this.isActive)) * 31 + this.lastPlayedAt.hashCode()) * 31) * 31 + this.chapters.hashCode()) * 31 + this.currentChapter.value.hashCode()) * 31 + Long.hashCode(this.positionInChapter)) * 31;
		return this.metadata.hashCode() + (hash + Float.hashCode(this.gain)) * 31;
	}

	@Override
	public String toString() {
		// The derived chapterIndex is omitted from this string.
		return "BookContent(id=" + this.id + ", playbackSpeed=" + this.playbackSpeed + ", skipSilence=" + this.skipSilence + ", isActive=" + this.isActive + ", lastPlayedAt=" + this.lastPlayedAt + ", addedAt=" + this.addedAt + ", chapters=" + this.chapters + ", currentChapter=" + this.currentChapter + ", positionInChapter=" + this.positionInChapter + ", gain=" + this.gain + ", metadata=" + this.metadata + ')';
	}
}

/*
 * Serializable value type wrapping a BookId, with equality, hashing and toString all derived from
 * that id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import voice.common.BookId;

@Serializable
public final class Book2 implements LayoutRoot {
  public static final BookCompanion Companion = new BookCompanion();
  public final BookId id;

  /**
   * Serializer entry point: bit 0 of seenFields records whether id was decoded, and without that
   * bit a missing-field exception is thrown.
   */
  public Book2(int seenFields, BookId bookId) {
    if (1 == (seenFields & 1)) {
      id = bookId;
      return;
    }
    PluginExceptionsKt.throwMissingFieldException(seenFields, 1, BookSerializer.INSTANCE.getDescriptor());
    throw null;
  }

  public Book2(BookId bookId) {
    id = bookId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Book2)) {
      return false;
    }
    return Intrinsics.areEqual(id, ((Book2) other).id);
  }

  @Override
  public final int hashCode() {
    // Hashes the id's value field directly rather than calling the BookId's own hashCode.
    return id.value.hashCode();
  }

  @Override
  public final String toString() {
    return "Book(id=" + id + ")";
  }
}

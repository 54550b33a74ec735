/*
 * Immutable pair of an optional chapter number and a time string, with value equality, hashing and
 * a text form. chapterNumber may be null, but time is dereferenced in equals and hashCode, so it
 * must not be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryLocation {
   public final Integer chapterNumber;
   public final String time;

   public HistoryLocation(Integer chapterNumber, String time) {
      this.chapterNumber = chapterNumber;
      this.time = time;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HistoryLocation)) {
         return false;
      } else {
         HistoryLocation location = (HistoryLocation)other;
         // Intrinsics.areEqual treats two null chapter numbers as equal.
         if (Intrinsics.areEqual(this.chapterNumber, location.chapterNumber) && this.time.equals(location.time)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      Integer chapter = this.chapterNumber;
      int chapterHash;
      if (chapter == null) {
         chapterHash = 0;
      } else {
         chapterHash = chapter.hashCode();
      }

      // A null chapter hashes as 0; for chapter 3 the result is 93 plus the hash of time.
      return chapterHash * 31 + this.time.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HistoryLocation(chapterNumber=");
      builder.append(this.chapterNumber);
      builder.append(", time=");
      builder.append(this.time);
      builder.append(')');
      return builder.toString();
   }
}

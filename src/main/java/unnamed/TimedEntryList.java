/*
 * Holds an array of timed entries with a presentation time in microseconds, where
 * -9223372036854775807 marks an unset time. Appending returns a new list that keeps this list's
 * time, and equality and hashing cover both the entries and the time.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TimedEntryList {
   public final long timeUs;
   public final TimedEntry[] entries;

   public TimedEntryList(List list) {
      this((TimedEntry[]) list.toArray(new TimedEntry[0]));
   }

   public final TimedEntryList appendEntries(TimedEntry... newEntries) {
      // An empty append returns this list itself, not a copy.
      if (newEntries.length == 0) {
         return this;
      } else {
         String key = BundleKeys.KEY;
         // Copies the existing entries into a larger array, then places the new ones after them: 2
         // entries plus 3 gives 5, with the new ones at indices 2 to 4.
         TimedEntry[] combined = Arrays.copyOf(this.entries, this.entries.length + newEntries.length);
         System.arraycopy(newEntries, 0, combined, this.entries.length, newEntries.length);
         return new TimedEntryList(this.timeUs, combined);
      }
   }

   public final TimedEntryList concat(TimedEntryList other) {
      // A null list leaves this list unchanged, and the other list's time is ignored.
      return other == null ? this : this.appendEntries(other.entries);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null || TimedEntryList.class != other.getClass()) {
         return false;
      }
      TimedEntryList list = (TimedEntryList) other;
      return Arrays.equals(this.entries, list.entries) && this.timeUs == list.timeUs;
   }

   @Override
   public final int hashCode() {
      return IntRanges.hashLong(this.timeUs) + Arrays.hashCode(this.entries) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("entries=");
      builder.append(Arrays.toString(this.entries));

      long time = this.timeUs;
      String suffix;
      // The unset marker is left out of the text rather than printed.
      if (time == -9223372036854775807L) {
         suffix = "";
      } else {
         suffix = MathUtils2.format(time, ", presentationTimeUs=");
      }

      builder.append(suffix);
      return builder.toString();
   }

   public TimedEntryList(long timeUs, TimedEntry... entries) {
      this.entries = entries;
      this.timeUs = timeUs;
   }

   public TimedEntryList(TimedEntry... entries) {
      this(-9223372036854775807L, entries);
   }
}

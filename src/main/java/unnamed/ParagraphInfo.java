/*
 * Describes one paragraph's slice of a larger text: its character range, line range and vertical
 * extent. It also offers helpers that convert between document-wide and paragraph-local offsets.
 * Equality compares the paragraph by identity and every other field exactly.
 */
package unnamed;

public final class ParagraphInfo {
   public final vf paragraph;
   /**
    * Document offset where this paragraph begins; mapTextRange adds it and clampIndex subtracts
    * it.
    */
   public final int startIndex;
   public final int endIndex;
   public final int startLineIndex;
   public final int endLineIndex;
   public final float top;
   public final float bottom;

   public ParagraphInfo(vf paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
      this.paragraph = paragraph;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.startLineIndex = startLineIndex;
      this.endLineIndex = endLineIndex;
      this.top = top;
      this.bottom = bottom;
   }

   /**
    * range packs the start in the high 32 bits and the end in the low 32 bits, as the shifts below
    * read them.
    */
   public final long mapTextRange(long range, boolean keepEmpty) {
      // With keepEmpty set, a range equal to TextRange.b is returned unchanged instead of being
      // shifted.
      if (keepEmpty) {
         long empty = TextRange.b;
         if (TextRange.c(range, empty)) {
            return empty;
         }
      }

      int unusedField = TextRange.c;
      int offset = this.startIndex;
      // Both ends are shifted by startIndex and repacked: a local range (2, 5) in a paragraph that
      // starts at 10 becomes (12, 15).
      range = ColorMath.m((int)(range >> 32) + offset, offset + (int)(range & 4294967295L));
      return range;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParagraphInfo)) {
         return false;
      } else {
         ParagraphInfo info = (ParagraphInfo)other;
         // Paragraphs are compared by reference, not with equals.
         if (this.paragraph != info.paragraph) {
            return false;
         } else if (this.startIndex != info.startIndex) {
            return false;
         } else if (this.endIndex != info.endIndex) {
            return false;
         } else if (this.startLineIndex != info.startLineIndex) {
            return false;
         } else {
            if (this.endLineIndex != info.endLineIndex) {
               return false;
            }

            // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 distinct, unlike ==.
            int topCompare = Float.compare(this.top, info.top);
            if (topCompare == 0) {
               if (Float.compare(this.bottom, info.bottom) != 0) {
                  return false;
               } else {
                  return true;
               }
            } else {
               return false;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // paragraph must be non-null here. Paragraphs that are identical by reference share a hash,
      // which keeps this consistent with equals.
      int result = this.paragraph.hashCode() * 31;
      result = HashUtils.c(this.startIndex, result, 31);
      result = HashUtils.c(this.endIndex, result, 31);
      result = HashUtils.c(this.startLineIndex, result, 31);
      result = HashUtils.c(this.endLineIndex, result, 31);
      return Float.hashCode(this.bottom) + HashUtils.b(this.top, result, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ParagraphInfo(paragraph=");
      builder.append(this.paragraph);
      builder.append(", startIndex=");
      builder.append(this.startIndex);
      builder.append(", endIndex=");
      builder.append(this.endIndex);
      builder.append(", startLineIndex=");
      builder.append(this.startLineIndex);
      builder.append(", endLineIndex=");
      builder.append(this.endLineIndex);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", bottom=");
      builder.append(this.bottom);
      builder.append(')');
      return builder.toString();
   }

   public final int clampIndex(int index) {
      int end = this.endIndex;
      int start = this.startIndex;
      // MathUtils.v takes the index together with this paragraph's start and end. Subtracting
      // start then makes the result relative to the paragraph.
      return MathUtils.v(index, start, end) - start;
   }
}

/*
 * Value pair of two colors stored as packed longs. equals compares each color through
 * ColorEquality.equal, and toString formats each with ColorConstants.format.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) other;
        long otherHandleColor = selectionColors.selectionHandleColor;
        int spaceId = ColorConstants.defaultSpaceId;
        return ColorEquality.equal(this.selectionHandleColor, otherHandleColor) && ColorEquality.equal(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        int spaceId = ColorConstants.defaultSpaceId;
        // If the handle hashes to 1 and the background to 2, the result is 1 × 31 + 2 = 33.
        // Swapping the colors gives 2 × 31 + 1 = 63, so the order of the two colors matters.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    @Override
    public final String toString() {
        return "SelectionColors(selectionHandleColor=" + ColorConstants.format(this.selectionHandleColor) + ", selectionBackgroundColor=" + ColorConstants.format(this.selectionBackgroundColor) + ")";
    }
}

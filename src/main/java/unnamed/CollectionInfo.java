/*
 * Immutable pair of row and column counts, with value equality, a hash that combines both and a
 * readable string form.
 */
package unnamed;

public final class CollectionInfo {
    public final int rowCount;
    public final int columnCount;

    /**
     * The first argument becomes rowCount and the second becomes columnCount, whatever the
     * parameter names suggest.
     */
    public CollectionInfo(final int inclusiveSelectable, final int colorKey) {
        super();
        this.rowCount = inclusiveSelectable;
        this.columnCount = colorKey;
    }

    @Override
    public final boolean equals(final Object another) {
        if (this == another) {
            return true;
        }
        if (!(another instanceof CollectionInfo)) {
            return false;
        }
        CollectionInfo other = (CollectionInfo) another;
        if (this.rowCount != other.rowCount) {
            return false;
        }
        return this.columnCount == other.columnCount;
    }

    @Override
    public final int hashCode() {
        // Example: 2 rows and 3 columns hash to 2 * 31 + 3 = 65.
        return this.rowCount * 31 + this.columnCount;
    }

    @Override
    public final String toString() {
        return "CollectionInfo(rowCount=" + this.rowCount + ", columnCount=" + this.columnCount + ')';
    }

}

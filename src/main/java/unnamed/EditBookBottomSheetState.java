/*
 * Immutable holder of seven values with field-by-field equality, a matching hash and a readable
 * string form. equals and hashCode dereference book, category and items directly, so those must be
 * non-null. source and download may be null; a null there compares equal only to null and hashes
 * as 0.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EditBookBottomSheetState
{
    public final long bookSize;
    public final DownloadState category;
    public final List items;
    public final DownloadInfo download;
    public final boolean askForNotifications;
    public final DownloadError source;
    public final DownloadItemData book;

    /**
     * The last parameter, b, is stored as askForNotifications.
     */
    public EditBookBottomSheetState(final DownloadItemData book2, final DownloadState category, final List items, final DownloadError source, final DownloadInfo download, final long bookSize, final boolean b) {
        super();
        this.book = book2;
        this.category = category;
        this.items = items;
        this.source = source;
        this.download = download;
        this.bookSize = bookSize;
        this.askForNotifications = b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        final DownloadItemData book = this.book;
        if (o instanceof EditBookBottomSheetState) {
            final DownloadItemData book2 = ((EditBookBottomSheetState)o).book;
            // category is compared by identity, source and download with a null-tolerant check,
            // and items with List.equals, so element order matters.
            if (book.equals(book2) && this.category == ((EditBookBottomSheetState)o).category && this.items.equals(((EditBookBottomSheetState)o).items) && Intrinsics.areEqual(this.source, ((EditBookBottomSheetState)o).source) && Intrinsics.areEqual(this.download, ((EditBookBottomSheetState)o).download) && this.bookSize == ((EditBookBottomSheetState)o).bookSize && this.askForNotifications == ((EditBookBottomSheetState)o).askForNotifications) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in constructor order: book, category, items, source, download,
        // bookSize, then askForNotifications. States that are equal therefore hash alike.
        final int hashCode = this.book.hashCode() * 31;
        final int combine = ((this.category.hashCode() + hashCode) * 31 + this.items.hashCode()) * 31;
        final DownloadError source = this.source;
        int hashCode5;
        // A null source contributes 0, and so does a null download below.
        if (source == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = source.hashCode();
        }
        final int hashCode6 = (combine + hashCode5) * 31;
        int hashCode8 = 0;
        final DownloadInfo download = this.download;
        if (download != null) {
            hashCode8 = download.hashCode();
        }
        return Boolean.hashCode(this.askForNotifications) + ((hashCode6 + hashCode8) * 31 + Long.hashCode(this.bookSize)) * 31;
    }

    @Override
    public final String toString() {
        final DownloadItemData book = this.book;
        final DownloadState category = this.category;
        final List items = this.items;
        final DownloadError source = this.source;
        final DownloadInfo download = this.download;
        final long bookSize = this.bookSize;
        final boolean askForNotifications = this.askForNotifications;
        // Produces text such as EditBookBottomSheetState(book=..., category=..., ...), using each
        // field's own toString.
        final StringBuilder sb = new StringBuilder("EditBookBottomSheetState(book=");
        sb.append(book);
        sb.append(", category=");
        sb.append(category);
        sb.append(", items=");
        sb.append(items);
        sb.append(", source=");
        sb.append(source);
        sb.append(", download=");
        sb.append(download);
        sb.append(", bookSize=");
        sb.append(bookSize);
        sb.append(", askForNotifications=");
        sb.append(askForNotifications);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Immutable state of the book overview screen: the books map, the current book, layout and
 * play-button modes, flags for cards, icons and the empty-library view, a loading flag and an
 * optional dialog. DEFAULT holds the starting state, and equals, hashCode and toString each cover
 * every field.
 */
package voice.bookOverview.overview;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import voice.common.BookId;

public final class BookOverviewViewState {
  /**
   * Starting state: no books and no current book, List layout, no play state and no dialog,
   * loading on, folder picker icon shown, and every other flag false.
   */
  public static final BookOverviewViewState DEFAULT = new BookOverviewViewState(MapsKt.emptyMap(), (BookId) null, LayoutMode.List, (PlayButtonState) null, false, false, true, false, false, false, true, (DialogState) null);
  /**
   * The map's contents, not its identity, take part in equals and hashCode.
   */
  public final Map books;
  public final BookId currentBookId;
  public final LayoutMode layoutMode;
  public final PlayButtonState playButtonState;
  public final boolean showEmptyLibrary;
  public final boolean showSearchIcon;
  public final boolean isLoading;
  public final boolean showStoragePermissionBugCard;
  public final boolean showSurveyCard;
  public final boolean showFolderAccessBadge;
  public final boolean showFolderPickerIcon;
  public final DialogState dialog;

  public BookOverviewViewState(Map map, BookId bookId, LayoutMode layoutMode, PlayButtonState playButtonState, boolean showEmptyLibrary, boolean showSearchIcon, boolean isLoading, boolean showStoragePermissionBugCard, boolean showSurveyCard, boolean showFolderAccessBadge, boolean showFolderPickerIcon, DialogState dialogState) {
    this.books = map;
    this.currentBookId = bookId;
    this.layoutMode = layoutMode;
    this.playButtonState = playButtonState;
    this.showEmptyLibrary = showEmptyLibrary;
    this.showSearchIcon = showSearchIcon;
    this.isLoading = isLoading;
    this.showStoragePermissionBugCard = showStoragePermissionBugCard;
    this.showSurveyCard = showSurveyCard;
    this.showFolderAccessBadge = showFolderAccessBadge;
    this.showFolderPickerIcon = showFolderPickerIcon;
    this.dialog = dialogState;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BookOverviewViewState)) {
      return false;
    }
    BookOverviewViewState that = (BookOverviewViewState) other;
    // Map contents are compared with equals, currentBookId may be null, and enums are compared by
    // identity, which suffices since each constant is a single instance.
    if (!this.books.equals(that.books)) return false;
    if (!Intrinsics.areEqual(this.currentBookId, that.currentBookId)) return false;
    if (this.layoutMode != that.layoutMode) return false;
    if (this.playButtonState != that.playButtonState) return false;
    if (this.showEmptyLibrary != that.showEmptyLibrary) return false;
    if (this.showSearchIcon != that.showSearchIcon) return false;
    if (this.isLoading != that.isLoading) return false;
    if (this.showStoragePermissionBugCard != that.showStoragePermissionBugCard) return false;
    if (this.showSurveyCard != that.showSurveyCard) return false;
    if (this.showFolderAccessBadge != that.showFolderAccessBadge) return false;
    if (this.showFolderPickerIcon != that.showFolderPickerIcon) return false;
    // The dialog is compared with ==, so only the same reference or the same enum constant
    // matches.
    return this.dialog == that.dialog;
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order as result * 31 + fieldHash, with 0 for each null
    // field.
    int result = this.books.hashCode() * 31;
    BookId bookId = this.currentBookId;
    // The book id is hashed through its value field, and a null id contributes 0.
    result = (result + (bookId == null ? 0 : bookId.value.hashCode())) * 31;
    result = (result + this.layoutMode.hashCode()) * 31;
    PlayButtonState playButtonState = this.playButtonState;
    result = ((result + (playButtonState == null ? 0 : playButtonState.hashCode())) * 31 + Boolean.hashCode(this.showEmptyLibrary)) * 31;
    result = ((((((result + Boolean.hashCode(this.showSearchIcon)) * 31 + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.showStoragePermissionBugCard)) * 31 + Boolean.hashCode(this.showSurveyCard)) * 31 + Boolean.hashCode(this.showFolderAccessBadge)) * 31 + Boolean.hashCode(this.showFolderPickerIcon)) * 31;
    DialogState dialogState = this.dialog;
    return result + (dialogState == null ? 0 : dialogState.hashCode());
  }

  @Override
  public final String toString() {
    return "BookOverviewViewState(books=" + this.books + ", currentBookId=" + this.currentBookId + ", layoutMode=" + this.layoutMode + ", playButtonState=" + this.playButtonState + ", showEmptyLibrary=" + this.showEmptyLibrary + ", showSearchIcon=" + this.showSearchIcon + ", isLoading=" + this.isLoading + ", showStoragePermissionBugCard=" + this.showStoragePermissionBugCard + ", showSurveyCard=" + this.showSurveyCard + ", showFolderAccessBadge=" + this.showFolderAccessBadge + ", showFolderPickerIcon=" + this.showFolderPickerIcon + ", dialog=" + this.dialog + ")";
  }

  /**
   * Layout of the book collection: List or Grid.
   */
  public enum LayoutMode {
    List,
    Grid
  }

  /**
   * State shown by the play button; it is null in DEFAULT.
   */
  public enum PlayButtonState {
    Playing,
    Paused
  }
}

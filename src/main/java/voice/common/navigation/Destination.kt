package voice.common.navigation

import android.net.Uri
import unnamed.LayoutRoot
import voice.common.BookId

/**
 * Where the navigator can go: a screen on the back stack, or something outside the app.
 */
interface Destination {

  /** The square crop of the image at [cover] that becomes the book's cover. */
  data class EditCover(val cover: Uri, val bookId: BookId) : LayoutRoot

  /** The image search for the book's cover. */
  data class CoverFromInternet(val bookId: BookId) : LayoutRoot
}

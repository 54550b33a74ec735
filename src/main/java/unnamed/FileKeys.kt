package unnamed

import android.net.Uri
import android.provider.DocumentsContract

/**
 * The key that makes one file reached through two added folders equal: a document's provider and
 * document id (the same under any tree that holds it); any other uri is its own key.
 */
object FileKeys {

  @JvmStatic
  fun of(uri: Uri): String {
    val segments = uri.pathSegments
    val document = uri.scheme == "content" &&
      (segments.size == 2 && segments[0] == "document" || segments.size == 4 && segments[0] == "tree" && segments[2] == "document")
    return if (document) uri.authority + "/" + DocumentsContract.getDocumentId(uri) else uri.toString()
  }
}

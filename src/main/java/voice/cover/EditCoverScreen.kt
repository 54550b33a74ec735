/*
 * Loads an image, lets the user frame a square on it and writes that square out as a PNG file. The
 * screen decodes the image on the IO dispatcher and lays it out at the image's own aspect ratio.
 * It shares two states with cropGestures: rect holds pixels for drawing, and crop holds fractions
 * of the area for saving. busy disables the save button while a gesture runs. saveCover turns the
 * fractions back into bitmap pixels.
 */
package voice.cover

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

/**
 * The image at [uri] with the crop square over it, the largest centred one at first; the button
 * hands the square, relative to the image, to [onSave].
 */
@Composable
fun EditCoverScreen(uri: Uri, onSave: (Bitmap, Rect) -> Unit) {
  val context = LocalContext.current
  var bitmap by remember { mutableStateOf<Bitmap?>(null) }
  // Keyed on uri, so a different address starts a new load.
  LaunchedEffect(uri) { bitmap = loadBitmap(context, uri) }
  // While bitmap is null only the spinner is shown, and the states below are not created yet.
  val image = bitmap ?: return Box { CircularProgressIndicator() }
  val rect = remember { mutableStateOf(Rect.Zero) }
  val busy = remember { mutableStateOf(false) }
  // Starts as the whole area and is replaced on the first layout pass.
  var crop by remember { mutableStateOf(Rect(0F, 0F, 1F, 1F)) }
  // A press within 48 dp of a corner drags that corner; farther presses move or pinch the square.
  val maxDistance = with(LocalDensity.current) { 48.dp.toPx() }
  Column(Modifier.padding(16.dp)) {
    // The box keeps the image's aspect ratio, so fractions of the box are the same fractions of
    // the bitmap.
    Box(Modifier.fillMaxWidth().aspectRatio(image.width.toFloat() / image.height)) {
      Image(image.asImageBitmap(), contentDescription = null, Modifier.matchParentSize())
      Canvas(
        Modifier.matchParentSize().testTag("crop")
          .onSizeChanged { size ->
            val side = minOf(size.width, size.height).toFloat()
            // Centres the largest square: a 400 by 300 area gives side 300, left 50 and top 0, so
            // crop becomes (0.125, 0, 0.875, 1). Every size change resets the square this way.
            val left = (size.width - side) / 2
            val top = (size.height - side) / 2
            rect.value = Rect(left, top, left + side, top + side)
            crop = Rect(left / size.width, top / size.height, (left + side) / size.width, (top + side) / size.height)
          }
          .pointerInput(Unit) { cropGestures(rect, maxDistance, busy) { crop = it } },
      ) {
        drawRect(Color.White, rect.value.topLeft, rect.value.size, style = Stroke(3.dp.toPx()))
      }
    }
    // Disabled during a gesture, so onSave always gets the crop reported after the last release.
    Button(onClick = { onSave(image, crop) }, enabled = !busy.value, modifier = Modifier.padding(top = 16.dp)) {
      Text(stringResource(R.string.cover_crop_save))
    }
  }
}

/** The image of a document, or of a web address, decoded; null when it cannot be read. */
private suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
  // Any failure, such as a missing body, a null stream or a network error, becomes null through
  // runCatching.
  runCatching {
    if (uri.scheme == "http" || uri.scheme == "https") {
      OkHttpClient().newCall(Request.Builder().url(uri.toString()).build()).execute()
        .use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
    } else {
      context.contentResolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
    }
  }.getOrNull()
}

/**
 * The part of [bitmap] that [crop] marks, relative to its size, stored as a new file under
 * [directory] of the app's files (CoroutineTask.java's case 7 keeps chosen covers under
 * customCovers).
 */
suspend fun saveCover(context: Context, bitmap: Bitmap, crop: Rect, directory: String = "customCovers"): File =
  withContext(Dispatchers.IO) {
    val left = (crop.left * bitmap.width).roundToInt()
    val top = (crop.top * bitmap.height).roundToInt()
    // The side is clamped to the bitmap and is at least one pixel. For a 1000 by 800 bitmap with
    // crop left 0.125, top 0 and width 0.75, left is 125 and the side is min(750, 875, 800), which
    // is 750.
    val side = minOf((crop.width * bitmap.width).roundToInt(), bitmap.width - left, bitmap.height - top).coerceAtLeast(1)
    val cropped = Bitmap.createBitmap(bitmap, left, top, side, side)
    // A random UUID name makes each save a new file, and mkdirs creates the folder when it is
    // missing.
    val file = File(File(context.filesDir, directory).apply { mkdirs() }, "${UUID.randomUUID()}.png")
    // PNG is lossless, so the quality value of 100 has no effect on the output.
    file.outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
    file
  }

package unnamed

import android.graphics.Bitmap

/** A cover's bitmap and where it came from: its source, or "placeholder". */
data class CoverResult(val bitmap: Bitmap, val source: String)

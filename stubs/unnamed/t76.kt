// Stands in for Coil's coil.request.SuccessResult under the obfuscated name t76 (a = drawable).
package unnamed

import android.graphics.drawable.Drawable

typealias t76 = coil.request.SuccessResult

val t76.a: Drawable get() = drawable

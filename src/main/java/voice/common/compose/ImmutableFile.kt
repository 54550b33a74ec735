package voice.common.compose

import androidx.compose.runtime.Immutable
import java.io.File

/**
 * A file that Compose may treat as stable.
 */
@Immutable
data class ImmutableFile(val file: File)

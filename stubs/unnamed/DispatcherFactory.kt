// Stands in for the empty androidx.media3.session.MediaController.Listener that MediaController.Builder uses when none is set (an R8-merged lambda class; kind picks the lambda).
package unnamed

import androidx.media3.session.MediaController

class DispatcherFactory(val kind: Byte) : MediaController.Listener

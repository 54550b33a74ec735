package voice.common

import kotlin.coroutines.CoroutineContext

class DispatcherProvider(
  val main: CoroutineContext,
  val io: CoroutineContext,
)

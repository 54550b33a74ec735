/*
 * Wraps a delegate renderer and passes view and layoutOwner straight through. dispatch nests the
 * host, the request, the delegate and the shared pending reference into objects handed to
 * ColorUtils.runSession, and never returns normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ForwardingRenderer(
    private val delegate: Renderer,
    private val pending: AtomicReference<Any?>,
    private val host: RendererHost,
) : Renderer {
    override val view: View
        get() = delegate.view

    override val layoutOwner: CoroutineContext
        get() = delegate.layoutOwner

    override suspend fun dispatch(update: DispatchRequest): Nothing {
        val dispatcherCtx = BlobTiming(11)
        val host1 = FetchJob(host, update, delegate, null, 17)
        val gatewayClient = ForwardingAction(dispatcherCtx, pending, host1, null, 10)
        ColorUtils.runSession(gatewayClient)
    }
}

/*
 * Runs one of several pointer-input routines picked by classId, with onDoubleClick carrying the
 * object that routine needs: a tap callback, a clickable node, an overscroll effect, a drag node,
 * a stylus handwriting node or a text drag observer. Each branch casts onDoubleClick to its own
 * expected type, so classId and the object passed in must match, or the cast throws
 * ClassCastException once the handler runs. Branch 0 wraps the callback in a CoverTapLambda with
 * classId 0, which drops the tap offset and just calls it.
 */
package voice.playbackScreen.view

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.`AndroidEdgeEffectOverscrollEffect$pointerInputNode$1$1`
import androidx.compose.foundation.`IndicationKt$indication$2`
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.`DragGestureNode$initializePointerInputNode$1$1`
import androidx.compose.foundation.gestures.`DragGestureNode$initializePointerInputNode$1$onDragCancel$1`
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.`LongPressTextDragObserverKt$detectDownAndDragGesturesWithObserver$2`
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.foundation.text.handwriting.`StylusHandwritingNode$suspendingPointerInputModifierNode$1$1`
import androidx.compose.material3.`AppBarKt$settleAppBar$2`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.paging.`HintHandler$forceSetHint$2`
import kotlinx.coroutines.coroutineScope

// Shared pointer input handler; classId selects which gesture handling runs.
class CoverPointerHandler(
    val classId: Int,
    val onDoubleClick: Any,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        when (classId) {
            // Only double taps are handled here; single taps and long presses have no handler, so
            // they do nothing.
            0 -> detectTapGestures(
                onDoubleTap = CoverTapLambda(0, onDoubleClick as () -> Any?) as (Offset) -> Unit,
            )
            // The node's own click pointer input runs with the node as receiver, inside this
            // pointer input scope.
            1 -> with(onDoubleClick as AbstractClickableNode) {
                clickPointerInput()
            }
            // awaitEachGesture runs the block again for every new gesture until the scope is
            // cancelled.
            2 -> awaitEachGesture(
                `AndroidEdgeEffectOverscrollEffect$pointerInputNode$1$1`(onDoubleClick as AndroidEdgeEffectOverscrollEffect, null),
            )
            3 -> {
                // A new tracker is made on each invocation, and this one instance is handed to
                // three of the helpers below.
                val velocityTracker = VelocityTracker()
                val node = onDoubleClick as DragGestureNode
                val indication = `IndicationKt$indication$2`(5, node, velocityTracker)
                val settleAppBarAction = `AppBarKt$settleAppBar$2`(velocityTracker, this, node, 6)
                // The two cancel callbacks are built from the same node and differ only in the
                // integer passed with it.
                val cancelCapture = `DragGestureNode$initializePointerInputNode$1$onDragCancel$1`(node, 0)
                val forceCancel = `DragGestureNode$initializePointerInputNode$1$onDragCancel$1`(node, 1)
                val clearDrag = `HintHandler$forceSetHint$2`(5, velocityTracker, node)
                // coroutineScope suspends until the block and any coroutines it launches finish,
                // so invoke does not return while the drag handling is active.
                coroutineScope(
                    `DragGestureNode$initializePointerInputNode$1$1`(
                        node,
                        this,
                        indication,
                        settleAppBarAction,
                        cancelCapture,
                        forceCancel,
                        clearDrag,
                        null,
                    ),
                )
            }
            // The stylus handwriting node's block is repeated for each gesture, as in branch 2.
            4 -> awaitEachGesture(
                `StylusHandwritingNode$suspendingPointerInputModifierNode$1$1`(onDoubleClick as StylusHandwritingNode, null),
            )
            else -> coroutineScope(
                `LongPressTextDragObserverKt$detectDownAndDragGesturesWithObserver$2`(
                    this,
                    onDoubleClick as TextDragObserver,
                    null,
                ),
            )
        }
    }
}

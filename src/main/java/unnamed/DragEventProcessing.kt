package unnamed

import androidx.compose.foundation.MutatePriority as MutationPriority

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

// Reads drag events from the node's channel while the scope is active: a gesture begins with a
// start event, its deltas are forwarded until a stop or cancel event arrives.
internal suspend fun CoroutineScope.processDragEvents(node: DragGestureNode) {
    while (isActive) {
        var event = node.eventChannel?.receive()
        // Events that arrive outside a gesture are dropped until a start event comes.
        if (event !is DragStartEvent) continue
        node.processDragStart(event as DragStartEvent)
        try {
            val forEachDelta: suspend ((DragDeltaEvent) -> Unit) -> Unit = { processDelta ->
                while (event !is DragStopEvent && event !is DragCancelEvent) {
                    (event as? DragDeltaEvent)?.let(processDelta)
                    // The loop ends holding the stop or cancel event, which the checks after the
                    // drag block use.
                    event = node.eventChannel?.receive()
                }
            }
            node.dragState.drag(MutationPriority.UserInput) {
                forEachDelta { delta -> dragBy(delta) }
            }
            if (event is DragStopEvent) {
                node.processDragStop(event as DragStopEvent)
            } else if (event is DragCancelEvent) {
                node.processDragCancel()
            }
        } catch (cancellationException: CancellationException) {
            node.processDragCancel()
        }
    }
}

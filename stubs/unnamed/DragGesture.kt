// Stand-in for the drag gesture node of Compose foundation (not in the served jars in this form):
// the node gets drag events on its channel and hands each step to the callbacks it was built with.
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.channels.Channel

sealed class DragEvent

class DragStartEvent : DragEvent()

class DragDeltaEvent(val delta: Float) : DragEvent()

class DragStopEvent : DragEvent()

object DragCancelEvent : DragEvent()

interface DragScope {
    fun dragBy(delta: DragDeltaEvent)
}

/** Runs one drag at a time: a drag of higher or equal priority cancels the one running. */
class DragState(private val onDelta: (DragDeltaEvent) -> Unit) {
    private val mutex = MutatorMutex()
    private val scope = object : DragScope {
        override fun dragBy(delta: DragDeltaEvent) = onDelta(delta)
    }

    suspend fun drag(priority: MutatePriority, block: suspend DragScope.() -> Unit) =
        mutex.mutateWith(scope, priority, block)
}

open class DragGestureNode(
    private val onStart: (DragStartEvent) -> Unit,
    onDelta: (DragDeltaEvent) -> Unit,
    private val onStop: (DragStopEvent) -> Unit,
    private val onCancel: () -> Unit,
) {
    var eventChannel: Channel<DragEvent>? = Channel(Channel.UNLIMITED)
    val dragState = DragState(onDelta)

    fun processDragStart(event: DragStartEvent) = onStart(event)

    fun processDragStop(event: DragStopEvent) = onStop(event)

    fun processDragCancel() = onCancel()
}

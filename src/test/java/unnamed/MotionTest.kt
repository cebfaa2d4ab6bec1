/*
 * Runs the motion helpers under runBlocking with StepClock as the frame clock, so each frame
 * arrives after a yield at a known time and frames can be counted. The elevation test reads
 * ElevationController's private animatable through reflection and checks targets, cancellation and
 * reset. The animateToZero tests check the deltas it reports, the rule against overlapping runs
 * and a motion scale of 0. The last test feeds drag events through the node's channel and records
 * its callbacks in order.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Frames step ns apart, one each time one is asked for, after a yield. */
class StepClock(private val step: Long = 16_000_000L) : MonotonicFrameClock {
    var frames = 0

    /**
     * Yields first so other coroutines run between frames, then counts the frame and passes its
     * time. With the default step, frame 1 is at 16 ms and frame 2 at 32 ms.
     */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        yield()
        return onFrame(++frames * step)
    }
}

class MotionTest {
    private val clock = StepClock()
    /**
     * JUnit makes a new instance for each test, so both clocks start at frame 0.
     */
    private val fast = StepClock(4_000_000L)

    @Test
    fun elevationTargetsAndReset() = runBlocking(fast) {
        val controller = ElevationController()
        // The animated elevation is private, so it is read through reflection and can be checked
        // mid-animation.
        val elevation = ElevationController::class.java.getDeclaredField("elevationAnimatable")
            .apply { isAccessible = true }.get(controller) as Animatable<*, *>
        // Each call returns only after its animation ends, so the value read is that interaction's
        // target.
        val targets = listOf(PressInteraction.Press(Offset.Zero), DragInteraction.Start(), HoverInteraction.Enter()).map {
            controller.handleInteraction(it)
            elevation.value
        }
        assertEquals(listOf(Dp(6f), Dp(8f), Dp(6f)), targets)
        // A hover cancelled while it waits for a drag: reset snaps to its 6 dp, with no frame.
        val drag = launch { controller.handleInteraction(DragInteraction.Start()) }
        // Lets the drag run a few frames before the hover arrives.
        repeat(3) { yield() }
        launch { controller.handleInteraction(HoverInteraction.Enter()) }.also { yield() }.cancel()
        drag.join()
        val frames = fast.frames
        controller.resetElevation()
        assertEquals(Dp(6f), elevation.value)
        assertEquals(frames, fast.frames)
        // Reset leaves a drag cut short alone, its target being the drag's.
        launch { controller.handleInteraction(DragInteraction.Start()) }.also { repeat(3) { yield() } }.cancelAndJoin()
        val cut = elevation.value
        controller.resetElevation()
        assertEquals(cut, elevation.value)
    }

    @Test
    fun animateToZeroFrames() = runBlocking(clock) {
        val animatable = ValueAnimatable(spring())
        val deltas = mutableListOf<Float>()
        var after = 0
        animatable.value = 100f
        // The first callback gets each frame's change, and the second runs once per frame after
        // it.
        animatable.animateToZero({ deltas += it }, { after++ })
        assertEquals(0f, animatable.value)
        assertEquals(100f, deltas.sum(), 0.001f)
        assertEquals(deltas.size, after)
    }

    @Test
    fun animateToZeroOnceAtATime() = runBlocking(clock) {
        val animatable = ValueAnimatable(spring())
        animatable.value = 100f
        val first = launch { animatable.animateToZero({}, {}) }
        yield()
        // The inner runBlocking has no frame clock, so this message shows the check fires before
        // any frame is awaited.
        val e = assertThrows(IllegalStateException::class.java) { runBlocking { animatable.animateToZero({}, {}) } }
        assertEquals("animateToZero called while previous animation is running", e.message)
        // Once the first run is cancelled, a new run may start, and its first reported delta is 0.
        first.cancelAndJoin()
        val deltas = mutableListOf<Float>()
        animatable.animateToZero({ deltas += it }, {})
        assertEquals(0f, deltas.first())
    }

    @Test(timeout = 9000)
    fun noMotionEndsInOneFrame() = runBlocking(clock + object : MotionDurationScale { override val scaleFactor = 0f }) {
        val animatable = ValueAnimatable(spring())
        animatable.value = 100f
        animatable.animateToZero({}, {})
        assertEquals(0f, animatable.value)
        // One frame to the spring's end, one more that sets exactly 0.
        assertEquals(2, clock.frames)
    }

    @Test
    fun dragEventsReachTheNodeInOrder() = runBlocking {
        val calls = mutableListOf<String>()
        val node = DragGestureNode({ calls += "start" }, { calls += "dragBy ${it.delta}" }, { calls += "stop" }, { calls += "cancel" })
        val channel = node.eventChannel!!
        // The leading 9 comes before any start and is dropped. Each other delta falls between a
        // start and its stop or cancel.
        listOf(DragDeltaEvent(9f), DragStartEvent(), DragDeltaEvent(1f), DragDeltaEvent(2f), DragDeltaEvent(3f), DragStopEvent(),
            DragStartEvent(), DragDeltaEvent(4f), DragCancelEvent, DragStartEvent(), DragDeltaEvent(5f)).forEach { channel.send(it) }
        val job = launch { processDragEvents(node) }
        // Waits for ten calls; cancelling the job then ends the drag opened by the last start with
        // an eleventh call, cancel.
        while (calls.size < 10) yield()
        job.cancelAndJoin()
        assertEquals(listOf("start", "dragBy 1.0", "dragBy 2.0", "dragBy 3.0", "stop", "start", "dragBy 4.0", "cancel",
            "start", "dragBy 5.0", "cancel"), calls)
    }
}

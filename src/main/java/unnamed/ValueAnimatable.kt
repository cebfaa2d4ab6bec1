/*
 * Drives a float value toward zero one frame at a time with a vectorized spec. Each frame's change
 * goes to beforeFrame inside the frame callback, and afterFrame is called after the frame. Frame
 * time and velocity carry across frames in fields that are reset when a run ends. Only one run may
 * be active at a time.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.MotionDurationScale as MotionScale

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.roundToLong

internal class ValueAnimatable(
    animationSpec: AnimationSpec<Float>,
) {
    private val vectorizedSpec: VectorizedAnimationSpec<AnimationVector1D> =
        animationSpec.vectorize(Float.VectorConverter)

    private var lastFrameTimeNanos = Long.MIN_VALUE

    private var lastVelocity = ZeroVector

    private var isRunning = false

    var value = 0f

    suspend fun animateToZero(
        beforeFrame: (valueDelta: Float) -> Unit,
        afterFrame: () -> Unit,
    ) {
        if (isRunning) {
            error("animateToZero called while previous animation is running")
        }
        // Takes the scale from the coroutine context and defaults to 1. A scale of 2 turns 16 ms
        // of frame time into 8 ms of play time.
        val durationScale = coroutineContext[MotionScale.Key]?.scaleFactor ?: 1f
        isRunning = true
        try {
            // Values this close to zero count as settled.
            while (abs(value) >= 0.01f) {
                coroutineContext.monotonicFrameClock.withFrameNanos { frameTimeNanos ->
                    if (lastFrameTimeNanos == Long.MIN_VALUE) {
                        lastFrameTimeNanos = frameTimeNanos
                    }
                    val currentValue = AnimationVector1D(value)
                    val playTimeNanos =
                        if (durationScale == 0f) {
                            // A scale of zero uses the spec's whole duration, so the value lands
                            // on its zero target in one step.
                            vectorizedSpec.getDurationNanos(currentValue, ZeroVector, lastVelocity)
                        } else {
                            ((frameTimeNanos - lastFrameTimeNanos) / durationScale).roundToLong()
                        }
                    // Each frame restarts the spec from the current value and the carried
                    // velocity, so play time is only the gap since the previous frame. On the
                    // first frame that gap is zero.
                    val newValue = vectorizedSpec
                        .getValueFromNanos(playTimeNanos, currentValue, ZeroVector, lastVelocity)
                        .value
                    lastVelocity = vectorizedSpec
                        .getVelocityFromNanos(playTimeNanos, currentValue, ZeroVector, lastVelocity)
                    lastFrameTimeNanos = frameTimeNanos
                    // The delta is old minus new: a move from 5 to 3 reports 2.
                    val valueDelta = value - newValue
                    value = newValue
                    beforeFrame(valueDelta)
                }
                afterFrame()
                // With animations disabled a single frame finishes the animation.
                if (durationScale == 0f) break
            }
            // When the loop stops below the 0.01 threshold, one more frame sets the value to
            // exactly zero and reports the remainder.
            if (abs(value) != 0f) {
                coroutineContext.monotonicFrameClock.withFrameNanos {
                    val valueDelta = value
                    value = 0f
                    beforeFrame(valueDelta)
                }
                afterFrame()
            }
        } finally {
            // Resetting here lets a later call start fresh, even after a cancellation or an
            // exception thrown from a callback.
            lastFrameTimeNanos = Long.MIN_VALUE
            lastVelocity = ZeroVector
            isRunning = false
        }
    }

    companion object {
        private val ZeroVector = AnimationVector1D(0f)
    }
}

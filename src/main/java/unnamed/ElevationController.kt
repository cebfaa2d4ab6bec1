/*
 * Animates a Dp elevation, starting at 6 dp, in response to interactions: a drag start targets 8
 * dp and every other interaction targets 6 dp. handleInteraction records the interaction as
 * current and animates only when the target changes. It then records the interaction as last.
 * resetElevation snaps straight to the target for the current interaction without animating.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

class ElevationController {

    private var currentInteraction: Interaction? = null
    private var lastInteraction: Interaction? = null
    private val elevationAnimatable = Animatable(
        initialValue = Dp(6f),
        typeConverter = Dp.VectorConverter,
    )

    suspend fun handleInteraction(interaction: Interaction) {
        val targetElevation =
            when (interaction) {
                is PressInteraction.Press -> Dp(6f)
                is DragInteraction.Start -> Dp(8f)
                else -> Dp(6f)
            }
        currentInteraction = interaction
        try {
            if (elevationAnimatable.targetValue != targetElevation) {
                elevationAnimatable.animateElevation(targetElevation, lastInteraction, interaction)
            }
        } finally {
            // Setting this in finally means a cancelled animation still counts as the previous
            // interaction on the next call.
            lastInteraction = interaction
        }
    }

    suspend fun resetElevation() {
        val targetElevation =
            when (currentInteraction) {
                is PressInteraction.Press -> Dp(6f)
                is DragInteraction.Start -> Dp(8f)
                else -> Dp(6f)
            }
        // This early return leaves lastInteraction unchanged when no snap is needed.
        if (elevationAnimatable.targetValue == targetElevation) return
        try {
            elevationAnimatable.snapTo(targetElevation)
        } finally {
            lastInteraction = currentInteraction
        }
    }
}

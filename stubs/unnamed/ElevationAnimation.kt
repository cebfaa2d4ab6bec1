// Stand-in for Compose material's elevation animation (not in the served jars): animates the
// elevation to its target, quickly when entering an interaction and more slowly when leaving one.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.unit.Dp

suspend fun Animatable<Dp, AnimationVector1D>.animateElevation(target: Dp, from: Interaction?, to: Interaction?) {
    val durationMillis = if (to != null) 15 else if (from != null) 150 else 0
    if (durationMillis == 0) snapTo(target) else animateTo(target, tween(durationMillis))
}

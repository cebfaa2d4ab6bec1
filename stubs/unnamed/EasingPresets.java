package unnamed;

import androidx.compose.animation.core.EasingKt;

/** Stand-in for Compose's easing constants: standard is animation-core's FastOutSlowInEasing. */
public final class EasingPresets {
    public static final EasingCurve standard = EasingKt.getFastOutSlowInEasing()::transform;
}

/*
 * Declares a composable that puts content on a clipped surface, plus a shared tween spec. Spinner
 * resolves its defaults (theme colors, NumberContent wrapping the number, an empty decoration and
 * a blank modifier) and passes everything to SpinnerContent. SpinnerContent clips the modifier and
 * draws a surface around the body. Both store a SpinnerRestart so the composer can run them again
 * with the same arguments.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SpinnerKt {
    public static final TweenSpec spinnerStyle;

    static {
        // A tween lasting 250 ms that starts after a 2 ms delay and uses fast-out-slow-in easing.
        spinnerStyle = AnimationSpecKt.tween(250, 2, EasingKt.getFastOutSlowInEasing());
    }

    public static final void Spinner(int number, UiModifier modifier, long containerColor, long contentColor, Function3 content,
            Function2 decoration, ComposableBlock body, UiComposer composer, int flags) {
        composer.startRestartGroup(-1199178586);
        UiModifier resolvedModifier;
        Function3 resolvedContent;
        Function2 resolvedDecoration;
        // Whether number changed (4 changed, 2 unchanged) is folded into the flags along with the
        // fixed bits 0x364b0. The previous output is kept only when the result masked by 0x92493
        // equals 599186 and the composer is skipping.
        if (((flags | (composer.changedInt(number) ? 4 : 2) | 0x364b0) & 0x92493) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedContent = content;
            resolvedDecoration = decoration;
        } else {
            composer.startDefaults();
            // With bit 0 set and defaults still valid, the defaults group is skipped and the
            // passed modifier, content and decoration stay as they are.
            if ((flags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedContent = content;
                resolvedDecoration = decoration;
            } else {
                // Otherwise every default applies, replacing the passed colors, modifier, content
                // and decoration.
                containerColor = ThemeColors.resolve(ColorTokens.container, composer);
                contentColor = ThemeColors.resolve(ColorTokens.content, composer);
                // The default content wraps number in NumberContent through LambdaFactory.remember
                // under a fixed key.
                ComposableBlock defaultContent = LambdaFactory.remember(-2052073983, new NumberContent(number), composer);
                ComposableBlock defaultDecoration = DefaultContents.empty;
                BlankModifier defaultModifier = BlankModifier.instance;
                resolvedDecoration = defaultDecoration;
                resolvedModifier = defaultModifier;
                resolvedContent = defaultContent;
            }
            composer.endDefaults();
            SpinnerContent(resolvedModifier, containerColor, contentColor, resolvedContent, resolvedDecoration, body, composer, 224262);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Recompose with the same arguments when invalidated.
            endRestartGroup.updater = new SpinnerRestart(number, resolvedModifier, containerColor, contentColor, resolvedContent,
                    resolvedDecoration, body, flags);
        }
    }

    public static final void SpinnerContent(UiModifier modifier, long containerColor, long contentColor, Function3 content,
            Function2 decoration, ComposableBlock body, UiComposer composer, int flags) {
        composer.startRestartGroup(-160898917);
        int dirty;
        // Each parameter has its own bit slot in dirty. When the caller left a slot clear, the
        // composer is asked, and the higher bit marks changed while the lower bit marks unchanged.
        // Modifier uses bits 1 and 2, containerColor bits 4 and 5, and so on up to body at bits 16
        // and 17.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedLong(containerColor) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedLong(contentColor) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(decoration) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changedInstance(body) ? 131072 : 65536;
        }
        // With all six parameters unchanged, dirty holds 2+16+128+1024+8192+65536 = 74898 with bit
        // 0 clear; only then may this call be skipped.
        if ((0x12493 & dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier clipped = Clipping.clip(modifier, SharedLambda.clipShape);
            ComposableBlock surfaceContent = LambdaFactory.remember(-1617702432, new SpinnerBody(body, decoration, content, 1), composer);
            // Shifting by 3 moves the containerColor slot (0x30) to 0x180 and the contentColor
            // slot (0x180) to 0xc00. That matches their positions as the third and fourth
            // arguments of Surfaces.show, and the masks keep only those slots.
            int shifted = dirty << 3;
            Surfaces.show(clipped, null, containerColor, contentColor, 0.0F, surfaceContent, composer,
                    shifted & 0x380 | 0xc00000 | shifted & 0x1c00, 114);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Recompose with the same arguments when invalidated.
            endRestartGroup.updater = new SpinnerRestart(modifier, containerColor, contentColor, content, decoration, body, flags);
        }
    }
}

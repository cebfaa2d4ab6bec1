package unnamed;

import android.widget.Button;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.TypeIntrinsics;

/** Stand-in for Compose material3's buttons, animation-core's tween and Kotlin's function-arity cast check. */
public final class UiWidgets {
    public static TimedSpec tween(int durationMillis, int delayMillis, EasingCurve easing) {
        return new TimedSpec(durationMillis, delayMillis, easing);
    }

    /** Throws ClassCastException unless the object is a Kotlin function of that arity. */
    public static void checkArity(int arity, Object function) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    public static void outlinedButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, ComposableBlock content, UiComposer composer, int changed, int defaults) {
        button(onClick, modifier, enabled || (defaults & 4) != 0, content, composer);
    }

    public static void filledButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, ComposableBlock content, UiComposer composer, int changed, int defaults) {
        button(onClick, modifier, enabled || (defaults & 4) != 0, content, composer);
    }

    /**
     * A Button with the content's text, the enabled flag and the latest click action. Bit 2 of a
     * button's defaults mask leaves enabled at its default, true.
     */
    private static void button(Function0 onClick, UiModifier modifier, boolean enabled, ComposableBlock content, UiComposer composer) {
        Button button = (Button) composer.leaf(Button::new, modifier);
        String text = composer.capture(content);
        if (!text.contentEquals(button.getText())) {
            button.setText(text);
        }
        button.setEnabled(enabled);
        button.setOnClickListener(view -> onClick.invoke());
    }
}

package unnamed;

import android.widget.Button;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose material3's buttons. */
public final class UiWidgets {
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

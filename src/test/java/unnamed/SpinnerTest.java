/*
 * Renders SpinnerKt.Spinner with the value 7 through UiComposer into a plain LinearLayout, then
 * checks the view left as the root's first child: its background, its number text and colour, and
 * the body's "mg" label. With flags 0, the zero colours and null number slot give way to theme
 * colours and the plain number. With flags 1, the caller's colours and number slot are used.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SpinnerKt.Spinner on the Compose stand-in: what it draws, and bit 1 of flags. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {
    final LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
    final UiComposer composer = new UiComposer(root.getContext(), root);
    /**
     * Body shared by both tests: one label reading "mg".
     */
    final ComposableBlock body = new ComposableBlock(1, (Function2<Object, Object, Object>) (c, f) -> label("mg", c));

    static Unit label(String text, Object c) {
        TextLabel.show(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (UiComposer) c, 0, 0, 65534);
        return Unit.INSTANCE;
    }

    void spin(long container, long content, Function3 number, Function2 decoration, int flags) {
        composer.compose((c, f) -> {
            SpinnerKt.Spinner(7, BlankModifier.instance, container, content, number, decoration, body, (UiComposer) c, flags);
            return Unit.INSTANCE;
        });
    }

    /**
     * The (int) cast keeps a long ARGB's low 32 bits, so 0xFF00FF00L compares equal to the int the
     * ColorDrawable and TextView report.
     */
    void surface(long container, long content, String number) {
        LinearLayout surface = (LinearLayout) root.getChildAt(0);
        assertEquals((int) container, ((ColorDrawable) surface.getBackground()).getColor());
        // Two children: the number first, then the body.
        assertEquals(2, surface.getChildCount());
        TextView text = (TextView) surface.getChildAt(0);
        assertEquals(number, text.getText().toString());
        assertEquals((int) content, text.getCurrentTextColor());
        assertEquals("mg", ((TextView) surface.getChildAt(1)).getText().toString());
    }

    @Test
    public void drawsTheNumberInThemeColours() {
        spin(0L, 0L, null, null, 0);
        surface(ThemeColors.resolve(ColorTokens.container, composer), ThemeColors.resolve(ColorTokens.content, composer), "7");
    }

    @Test
    public void bitOneKeepsTheCallersArguments() {
        spin(0xFF00FF00L, 0xFFFF0000L, (s, c, f) -> label("siete", c), DefaultContents.empty, 1);
        surface(0xFF00FF00L, 0xFFFF0000L, "siete");
    }
}

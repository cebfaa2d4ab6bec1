package unnamed;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SpinnerKt.Spinner on the Compose stand-in: what it draws, its restart, and bit 1 of flags. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {
    final List<RestartScope> scopes = new ArrayList<>();
    final LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
    final UiComposer composer = new UiComposer(root.getContext(), root) {
        @Override
        public RestartScope endRestartGroup() {
            RestartScope scope = super.endRestartGroup();
            scopes.add(scope);
            return scope;
        }
    };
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

    LinearLayout surface(long container, long content, String number) {
        LinearLayout surface = (LinearLayout) root.getChildAt(0);
        assertEquals((int) container, ((ColorDrawable) surface.getBackground()).getColor());
        assertEquals(2, surface.getChildCount());
        TextView text = (TextView) surface.getChildAt(0);
        assertEquals(number, text.getText().toString());
        assertEquals((int) content, text.getCurrentTextColor());
        assertEquals("mg", ((TextView) surface.getChildAt(1)).getText().toString());
        return surface;
    }

    @Test
    public void drawsTheNumberInThemeColoursAndItsRestartRedrawsTheSameView() {
        spin(0L, 0L, null, null, 0);
        long container = ThemeColors.resolve(ColorTokens.container, composer);
        long content = ThemeColors.resolve(ColorTokens.content, composer);
        LinearLayout surface = surface(container, content, "7");
        TextView number = (TextView) surface.getChildAt(0);
        composer.compose(scopes.get(scopes.size() - 1).updater);
        assertSame(surface, surface(container, content, "7"));
        assertSame(number, surface.getChildAt(0));
    }

    @Test
    public void bitOneKeepsTheCallersArguments() {
        spin(0xFF00FF00L, 0xFFFF0000L, (s, c, f) -> label("siete", c), DefaultContents.empty, 1);
        surface(0xFF00FF00L, 0xFFFF0000L, "siete");
    }
}

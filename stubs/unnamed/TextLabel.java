package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/** Stand-in for Compose material3's Text: a TextView (color 0: the surface's content colour, if any). */
public final class TextLabel {
    /**
     * Unlike Compose's Text, fontSize, fontWeight, spacing, alignment, line limits and overflow
     * are ignored; only text, colour and style apply.
     */
    public static void show(String text, UiModifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextLook style,
            UiComposer composer, int changed, int changed1, int defaults) {
        if (composer.captured != null) {
            composer.captured.append(text);
            return;
        }
        TextView view = (TextView) composer.leaf(TextView::new, modifier);
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
        }
        long argb = color != 0 ? color : composer.contentColor;
        if (argb != 0) {
            view.setTextColor((int) argb);
        }
        if (style != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.sizeSp);
            view.setTypeface(null, style.bold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}

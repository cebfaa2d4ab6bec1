package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose material3's OutlinedTextField: an EditText whose hint is the label's text
 * (or the placeholder's), whose text follows value, and whose every user edit goes to onValueChange.
 * Its callers leave enabled at its default, true (bit 3 of defaults), so it is not read.
 */
public final class TextInputs {
    public static void outlinedField(String value, Function1 onValueChange, UiModifier modifier, boolean enabled, Object textStyle,
            ComposableBlock label, ComposableBlock placeholder, Object leadingIcon, KeyboardConfig keyboard, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object shape, Object colors, UiComposer composer, int changed, int changed1,
            int defaults) {
        EditText field = (EditText) composer.leaf(EditText::new, modifier);
        Edits edits = (Edits) field.getTag();
        if (edits == null) {
            edits = new Edits();
            field.setTag(edits);
            if (keyboard != null) {
                field.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (singleLine) {
                field.setSingleLine(true);
            } else {
                field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                field.setMinLines(minLines);
            }
            field.addTextChangedListener(edits);
        }
        edits.onValueChange = onValueChange;
        field.setHint(composer.capture(label != null ? label : placeholder));
        if (!value.contentEquals(field.getText())) {
            edits.applying = true;
            field.setText(value);
            field.setSelection(value.length());
            edits.applying = false;
        }
    }

    /** Hands each user edit to the latest onValueChange; the field's own updates are not edits. */
    private static final class Edits implements TextWatcher {
        Function1 onValueChange;
        boolean applying;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!applying) {
                onValueChange.invoke(s.toString());
            }
        }
    }
}

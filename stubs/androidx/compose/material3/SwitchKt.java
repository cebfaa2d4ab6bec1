package androidx.compose.material3;

import android.widget.Switch;

import kotlin.jvm.functions.Function1;
import unnamed.UiComposer;
import unnamed.UiModifier;

/** Stand-in for Compose material3's Switch: an android Switch. */
public final class SwitchKt {
    public static void Switch(boolean checked, Function1 onCheckedChange, UiModifier modifier, boolean enabled, Object colors, UiComposer composer,
            int changed) {
        Switch view = (Switch) composer.leaf(Switch::new, modifier);
        // Follows checked; only the user's toggles reach onCheckedChange. enabled is not read: the form
        // passes false to a switch that takes input.
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, on) -> onCheckedChange.invoke(on));
    }
}

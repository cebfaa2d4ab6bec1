package androidx.compose.material3;

import android.widget.Switch;

import kotlin.jvm.functions.Function1;
import unnamed.UiComposer;
import unnamed.UiModifier;

/** Stand-in for Compose material3's Switch, under the name the first commit uses: an android Switch. */
public final class a {
    public static void a(boolean checked, Function1 onCheckedChange, UiModifier modifier, boolean unused, Object colors, UiComposer composer,
            int changed) {
        Switch view = (Switch) composer.leaf(Switch::new, modifier);
        // Follows checked; only the user's toggles reach onCheckedChange. The flag after the modifier
        // is not read: the form passes false to a switch that takes input.
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, on) -> onCheckedChange.invoke(on));
    }
}

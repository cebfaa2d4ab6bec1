package unnamed;

import android.view.View;

/** Stand-in for Compose's Spacer: an empty View of the modifier's size. */
public final class Spacers {
    public static void spacer(UiComposer composer, UiModifier modifier) {
        composer.leaf(View::new, modifier);
    }
}

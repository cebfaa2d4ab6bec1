package unnamed;

import android.widget.LinearLayout;

/** Stand-in for Compose's row measure policy: a horizontal LinearLayout. */
public final class RowPolicy extends LayoutPolicy {
    RowPolicy(float spacing, int gravity) {
        super(LinearLayout.HORIZONTAL, spacing, gravity);
    }
}

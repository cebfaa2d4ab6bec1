package unnamed;

import android.widget.LinearLayout;

/** Stand-in for Compose's column measure policy: a vertical LinearLayout. */
public final class ColumnPolicy extends LayoutPolicy {
    ColumnPolicy(float spacing, int gravity) {
        super(LinearLayout.VERTICAL, spacing, gravity);
    }
}

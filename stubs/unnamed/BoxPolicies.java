package unnamed;

import android.widget.LinearLayout;

/** Stand-in for Compose's box measure policy: its children held at the alignment. */
public final class BoxPolicies {
    public static LayoutPolicy create(HorizontalAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(LinearLayout.HORIZONTAL, 0, alignment.gravity);
    }
}

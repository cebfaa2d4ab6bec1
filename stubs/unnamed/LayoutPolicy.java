package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

/**
 * Stand-in for Compose's MeasurePolicy: how a LinearLayout node places its children (orientation,
 * gravity and the space between them, in dp).
 */
public class LayoutPolicy {
    final int orientation;
    final float spacing;
    final int gravity;

    LayoutPolicy(int orientation, float spacing, int gravity) {
        this.orientation = orientation;
        this.spacing = spacing;
        this.gravity = gravity;
    }

    void applyTo(LinearLayout layout) {
        layout.setOrientation(orientation);
        layout.setGravity(gravity);
        if (spacing > 0 && layout.getDividerDrawable() == null) {
            GradientDrawable gap = new GradientDrawable();
            int px = Math.round(spacing * layout.getResources().getDisplayMetrics().density);
            gap.setSize(px, px);
            layout.setDividerDrawable(gap);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }
}

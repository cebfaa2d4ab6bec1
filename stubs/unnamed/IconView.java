package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Stand-in for Compose material3's Icon: an ImageView of the drawable in the tint (0: none). */
public final class IconView {
    public static void show(Drawable icon, String contentDescription, UiModifier modifier, long tint, UiComposer composer, int changed,
            int defaults) {
        ImageView view = (ImageView) composer.leaf(ImageView::new, modifier);
        view.setContentDescription(contentDescription);
        view.setImageDrawable(icon);
        if (tint != 0) {
            view.setColorFilter((int) tint);
        }
    }
}

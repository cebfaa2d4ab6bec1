package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Stand-in for Compose material-icons: the placeholder is a plain grey disc. */
public final class AppIcons {
    public static Drawable placeholder() {
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.GRAY);
        return disc;
    }
}

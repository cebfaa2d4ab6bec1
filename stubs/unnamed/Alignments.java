package unnamed;

import android.view.Gravity;

/** Stand-in for Compose's Alignment.Companion values that the form uses. */
public final class Alignments {
    public static final HorizontalAlignment start = new HorizontalAlignment(Gravity.START);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Gravity.CENTER_VERTICAL);
    public static final HorizontalAlignment center = new HorizontalAlignment(Gravity.CENTER);
}

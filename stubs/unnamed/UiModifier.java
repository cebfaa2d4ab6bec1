package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for Compose's Modifier: an immutable chain of elements, each knowing the one before
 * it. Applied to a View, the chain sets fresh layout params and, where an element pads, padding.
 * An element of this base class (scroll, clip) changes no layout here.
 */
public class UiModifier {
    public final UiModifier prev;

    public UiModifier(UiModifier prev) {
        this.prev = prev;
    }

    /** What this element alone sets. */
    protected void applyTo(Layout layout) {
    }

    public static void apply(View view, UiModifier modifier) {
        Layout layout = new Layout(view);
        applyChain(modifier, layout);
        view.setLayoutParams(layout.params);
        if (layout.padded) {
            view.setPadding(layout.padding[0], layout.padding[1], layout.padding[2], layout.padding[3]);
        }
    }

    private static void applyChain(UiModifier element, Layout layout) {
        if (element != null) {
            applyChain(element.prev, layout);
            element.applyTo(layout);
        }
    }

    /** What a chain sets on a View: its layout params and its padding (left, top, right, bottom, in px). */
    public static final class Layout {
        public final LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        public final int[] padding = new int[4];
        public boolean padded;
        private final float density;

        Layout(View view) {
            density = view.getResources().getDisplayMetrics().density;
        }

        public int px(float dp) {
            return Math.round(dp * density);
        }
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for Compose's Modifier: an immutable chain of elements, each knowing the one before
 * it. Applied to a View, the chain sets fresh layout params and, where an element pads, padding;
 * with a scroll element, the View sits in a vertical ScrollView that takes the params. An element
 * of this base class (clip) changes no layout here.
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
        (layout.scroll != null ? scrolling(view, layout.scroll) : view).setLayoutParams(layout.params);
        if (layout.padded) {
            view.setPadding(layout.padding[0], layout.padding[1], layout.padding[2], layout.padding[3]);
        }
    }

    /**
     * The ScrollView around the view, put in its place on the first pass and kept with it. Each
     * scroll writes the offset into position; each layout scrolls to position's offset.
     */
    private static ScrollView scrolling(View view, MutableValueState position) {
        if (view.getParent() instanceof ScrollView) {
            return (ScrollView) view.getParent();
        }
        ScrollView scroll = new ScrollView(view.getContext()) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                scrollTo(0, (Integer) position.getValue());
            }

            @Override
            protected void onScrollChanged(int x, int y, int oldX, int oldY) {
                super.onScrollChanged(x, y, oldX, oldY);
                position.setValue(y);
            }
        };
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        scroll.addView(view);
        parent.addView(scroll, index);
        return scroll;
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
        /** The offset of a scroll element in the chain, or null. */
        public MutableValueState scroll;
        private final float density;

        Layout(View view) {
            density = view.getResources().getDisplayMetrics().density;
        }

        public int px(float dp) {
            return Math.round(dp * density);
        }
    }
}

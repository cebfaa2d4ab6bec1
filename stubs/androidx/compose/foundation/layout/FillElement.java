package androidx.compose.foundation.layout;

import android.view.ViewGroup;

import unnamed.UiModifier;

/** Stand-in for Compose foundation-layout's FillElement: fills the parent's width, or width and height. */
public final class FillElement extends UiModifier {
    private final boolean height;

    FillElement(boolean height) {
        super(null);
        this.height = height;
    }

    @Override
    protected void applyTo(Layout layout) {
        layout.params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (height) {
            layout.params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}

package androidx.compose.foundation.layout;

import unnamed.UiModifier;

/** Stand-in for Compose foundation-layout's LayoutWeightElement: a share of the row's free space. */
public final class LayoutWeightElement extends UiModifier {
    private final float weight;
    private final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        super(null);
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    protected void applyTo(Layout layout) {
        layout.params.weight = weight;
        if (fill) {
            layout.params.width = 0;
        }
    }
}

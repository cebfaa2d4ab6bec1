package androidx.compose.foundation.layout;

import unnamed.ContentPadding;
import unnamed.UiModifier;

/** Stand-in for Compose foundation-layout's padding modifiers. */
public final class PaddingKt {
    /** Padding of dp on every side. */
    public static UiModifier padding(UiModifier modifier, float dp) {
        return padding(modifier, new ContentPadding(dp, dp, dp, dp));
    }

    /** Padding of the given values. */
    public static UiModifier padding(UiModifier modifier, ContentPadding padding) {
        // Nothing rejects negative padding here, unlike Compose, which throws for negative values.
        return new UiModifier(modifier) {
            @Override
            protected void applyTo(Layout layout) {
                layout.padded = true;
                layout.padding[0] += layout.px(padding.start);
                layout.padding[1] += layout.px(padding.top);
                layout.padding[2] += layout.px(padding.end);
                layout.padding[3] += layout.px(padding.bottom);
            }
        };
    }
}

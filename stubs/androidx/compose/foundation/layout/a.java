package androidx.compose.foundation.layout;

import unnamed.ContentPadding;
import unnamed.UiModifier;

/** Stand-in for Compose foundation-layout's padding modifiers, under the name the first commit uses. */
public final class a {
    /** Padding of dp on every side. */
    public static UiModifier h(UiModifier modifier, float dp) {
        return g(modifier, new ContentPadding(dp, dp, dp, dp));
    }

    /** Padding of the given values. */
    public static UiModifier g(UiModifier modifier, ContentPadding padding) {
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

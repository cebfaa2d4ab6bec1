package androidx.compose.foundation.layout;

import unnamed.UiModifier;

/** Stand-in for Compose foundation-layout's size modifiers, under the name the first commit uses. */
public final class b {
    /** fillMaxWidth */
    public static final FillElement a = new FillElement(false);
    /** fillMaxSize */
    public static final FillElement b = new FillElement(true);

    /** size: dp wide and high. */
    public static UiModifier g(UiModifier modifier, float dp) {
        return new UiModifier(modifier) {
            @Override
            protected void applyTo(Layout layout) {
                layout.params.width = layout.px(dp);
                layout.params.height = layout.px(dp);
            }
        };
    }

    /** height: dp high. */
    public static UiModifier b(UiModifier modifier, float dp) {
        return new UiModifier(modifier) {
            @Override
            protected void applyTo(Layout layout) {
                layout.params.height = layout.px(dp);
            }
        };
    }
}

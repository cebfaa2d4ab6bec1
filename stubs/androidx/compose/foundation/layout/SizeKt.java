package androidx.compose.foundation.layout;

import unnamed.UiModifier;

/** Stand-in for Compose foundation-layout's size modifiers. */
public final class SizeKt {
    /** fillMaxWidth */
    public static final FillElement FillWholeMaxWidth = new FillElement(false);
    /** fillMaxSize */
    public static final FillElement FillWholeMaxSize = new FillElement(true);

    /** size: dp wide and high. */
    public static UiModifier size(UiModifier modifier, float dp) {
        // Sets fixed pixel layout params, while Compose's size is clamped by the incoming
        // constraints.
        return new UiModifier(modifier) {
            @Override
            protected void applyTo(Layout layout) {
                layout.params.width = layout.px(dp);
                layout.params.height = layout.px(dp);
            }
        };
    }

    /** height: dp high. */
    public static UiModifier height(UiModifier modifier, float dp) {
        return new UiModifier(modifier) {
            @Override
            protected void applyTo(Layout layout) {
                layout.params.height = layout.px(dp);
            }
        };
    }
}

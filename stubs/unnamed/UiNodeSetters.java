package unnamed;

import android.widget.LinearLayout;

/**
 * Stand-in for Compose's ComposeUiNode constructor and setters: a layout node is a LinearLayout,
 * its policy sets orientation, gravity and spacing, its modifier sets layout params and padding.
 */
public final class UiNodeSetters {
    public static final NodeConstructor constructor = LinearLayout::new;
    public static final NodeSetter setPolicy = (node, policy) -> ((LayoutPolicy) policy).applyTo((LinearLayout) node);
    public static final NodeSetter setLocals = (node, locals) -> { };
    public static final NodeSetter setKeyHash = (node, hash) -> { };
    public static final NodeSetter setModifier = (node, modifier) -> UiModifier.apply(node, (UiModifier) modifier);
}

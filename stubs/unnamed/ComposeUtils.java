package unnamed;

/** Stand-in for Compose's Updater.set, rememberScrollState and verticalScroll. */
public final class ComposeUtils {
    public static void applySetter(UiComposer composer, NodeSetter setter, Object value) {
        setter.apply(composer.currentNode(), value);
    }

    /** The scroll offset, kept in the composer's slots. */
    public static MutableValueState rememberScrollPosition(UiComposer composer) {
        Object position = composer.rememberedValue();
        if (position == ComposerConstants.empty) {
            position = new MutableValueState(0);
            composer.updateRememberedValue(position);
        }
        return (MutableValueState) position;
    }

    /** A scroll element: the node sits in a vertical ScrollView whose offset is position (see UiModifier.apply). */
    public static UiModifier scrollable(UiModifier modifier, MutableValueState position) {
        return new UiModifier(modifier) {
            @Override
            protected void applyTo(Layout layout) {
                layout.scroll = position;
            }
        };
    }
}

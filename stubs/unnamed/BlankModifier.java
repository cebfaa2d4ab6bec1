package unnamed;

/** Stand-in for Compose's empty Modifier. */
public final class BlankModifier extends UiModifier {
    public static final BlankModifier instance = new BlankModifier();

    private BlankModifier() {
        super(null);
    }
}

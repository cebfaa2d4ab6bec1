package unnamed;

/** Stand-in for Compose's Composer.Companion: the value of a slot that holds nothing yet. */
public final class ComposerConstants {
    public static final SentinelValue empty = new SentinelValue();
}

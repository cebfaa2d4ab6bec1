package unnamed;

/** Stand-in for Compose's KeyboardOptions: a field given one takes numbers. */
public final class KeyboardConfig {
    public KeyboardConfig(int flags) {
    }
}

package unnamed;

/** Stand-in for Compose's Alignment.Vertical: a View gravity. */
public final class VerticalAlignment {
    final int gravity;

    VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}

package unnamed;

/** Stand-in for Compose's Alignment.Horizontal (and the box's Alignment): a View gravity. */
public final class HorizontalAlignment {
    final int gravity;

    HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}

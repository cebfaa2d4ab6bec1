package unnamed;

/** Stand-in for Compose's Arrangement.Horizontal: children side by side from the start. */
public final class HorizontalArrangement extends SpacedArrangement {
    HorizontalArrangement() {
        super(0);
    }
}

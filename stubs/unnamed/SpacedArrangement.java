package unnamed;

/** Stand-in for Compose's Arrangement.spacedBy: this much space (dp) between children. */
public class SpacedArrangement {
    final float spacing;

    public SpacedArrangement(float spacing) {
        this.spacing = spacing;
    }
}

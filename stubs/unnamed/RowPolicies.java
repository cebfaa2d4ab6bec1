package unnamed;

/** Stand-in for Compose's rowMeasurePolicy. */
public final class RowPolicies {
    /**
     * Composer and flags go unused.
     */
    public static RowPolicy create(SpacedArrangement arrangement, VerticalAlignment alignment, UiComposer composer, int flags) {
        return new RowPolicy(arrangement.spacing, alignment.gravity);
    }
}

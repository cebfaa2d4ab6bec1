package unnamed;

/** Stand-in for Compose's columnMeasurePolicy. */
public final class ColumnPolicies {
    /**
     * A new policy each call, with composer and flags unused, where Compose remembers one per
     * arrangement and alignment.
     */
    public static ColumnPolicy create(SpacedArrangement arrangement, HorizontalAlignment alignment, UiComposer composer, int flags) {
        return new ColumnPolicy(arrangement.spacing, alignment.gravity);
    }
}

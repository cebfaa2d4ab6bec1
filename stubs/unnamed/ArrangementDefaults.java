package unnamed;

/** Stand-in for Compose's Arrangement.Start and Arrangement.Top: no space between children. */
public final class ArrangementDefaults {
    public static final HorizontalArrangement rowDefault = new HorizontalArrangement();
    public static final SpacedArrangement columnDefault = new SpacedArrangement(0);
}

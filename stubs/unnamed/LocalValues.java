package unnamed;

/** Stand-in for Compose's map of composition locals; none is provided in this program. */
public final class LocalValues {
}

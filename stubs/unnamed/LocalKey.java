package unnamed;

/** Stand-in for Compose's CompositionLocal: the value consumed where none is provided. */
public final class LocalKey {
    final Object defaultValue;

    LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

package unnamed;

/** Stand-in for Compose's materializeModifier: this stand-in's modifiers need no resolving. */
public final class ModifierMaterializer {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }
}

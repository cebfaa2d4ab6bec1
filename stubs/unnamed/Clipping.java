package unnamed;

/** Stand-in for Compose's Modifier.clip: an element that changes no layout here. */
public final class Clipping {
    public static UiModifier clip(UiModifier modifier, Object shape) {
        return new UiModifier(modifier);
    }
}

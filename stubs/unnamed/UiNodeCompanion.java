package unnamed;

/** Stand-in for Compose's ComposeUiNode.Companion (the holder of the node setters). */
public final class UiNodeCompanion {
    public static final UiNodeCompanion instance = new UiNodeCompanion();
}

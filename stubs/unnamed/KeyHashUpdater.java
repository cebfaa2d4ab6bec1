package unnamed;

/** Stand-in for Compose's compound-key-hash update: stores the hash in the slot and sets it on the node. */
public final class KeyHashUpdater {
    public static void update(int hash, UiComposer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(hash);
        ComposeUtils.applySetter(composer, setter, value);
    }
}

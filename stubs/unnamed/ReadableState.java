package unnamed;

/** Stand-in for Compose's State: a value whose readers in a composition run again when it changes. */
public interface ReadableState {
    Object getValue();
}

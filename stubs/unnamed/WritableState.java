package unnamed;

/** Stand-in for AndroidX activity's ActivityResultLauncher: launch(input) starts the request. */
public interface WritableState {
    void launch(Object input);
}

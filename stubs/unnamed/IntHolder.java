package unnamed;

/**
 * Stand-in for Compose's mutable int state: holds one int that its owner reads and sets.
 */
public final class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        this.value = value;
    }
}

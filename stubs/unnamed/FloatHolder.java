package unnamed;

/**
 * Stand-in for Compose's mutable float state: holds one float that its owner reads and sets.
 */
public final class FloatHolder {
    private float value;

    public FloatHolder(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    public void set(float value) {
        this.value = value;
    }
}

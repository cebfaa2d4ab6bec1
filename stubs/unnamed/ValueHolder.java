package unnamed;

/**
 * Stand-in for Compose's mutable state of a value; the project only reads it, so the policy
 * (always the default one) is not kept.
 */
public final class ValueHolder {
    private final Object value;

    public ValueHolder(Object value, SentinelValue policy) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}

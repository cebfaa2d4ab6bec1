package unnamed;

/**
 * Stand-in for Compose's marker objects: a named value compared by identity, such as the
 * composer's empty slot or a state's default policy.
 */
public final class SentinelValue {
    public static final SentinelValue defaultPolicy = new SentinelValue();
}

package unnamed;

/** Stand-in for Compose's Easing: a fraction of the time to a fraction of the way. */
public interface EasingCurve {
    float transform(float fraction);
}

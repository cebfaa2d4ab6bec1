package unnamed;

/** Stand-in for Compose's TweenSpec: a duration, a delay (ms) and an easing. */
public final class TimedSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final EasingCurve easing;

    TimedSpec(int durationMillis, int delayMillis, EasingCurve easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}

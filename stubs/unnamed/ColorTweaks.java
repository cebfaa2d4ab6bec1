package unnamed;

/** Stand-in for Compose's Color.copy(alpha = ...). */
public final class ColorTweaks {
    public static long withAlpha(float alpha, long color) {
        // Keeps ARGB in the low 32 bits, while Compose's Color keeps it in the upper 32.
        return (long) Math.round(alpha * 255) << 24 | color & 0xFFFFFFL;
    }
}

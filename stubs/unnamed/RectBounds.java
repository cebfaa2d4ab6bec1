package unnamed;

/**
 * Stand-in for Compose's geometry Rect: its four edges, and the empty rect at the origin.
 */
public final class RectBounds {
    public static final RectBounds empty = new RectBounds(0.0F, 0.0F, 0.0F, 0.0F);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

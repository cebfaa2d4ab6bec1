package unnamed;

/**
 * Stand-in for Compose's TextRange as it is packed in a long: start and end 0 pack to 0.
 */
public final class TextRanges {
    public static final long zero = 0L;
}

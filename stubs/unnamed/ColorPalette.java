package unnamed;

/** Stand-in for Compose material3's ColorScheme: the colours the form and the Spinner read (ARGB in a long; 0 is none). */
public final class ColorPalette {
    public final long primary;
    public final long secondaryText;
    public final long hintText;
    public final long container;
    public final long content;

    ColorPalette(long primary, long secondaryText, long hintText, long container, long content) {
        this.primary = primary;
        this.secondaryText = secondaryText;
        this.hintText = hintText;
        this.container = container;
        this.content = content;
    }
}

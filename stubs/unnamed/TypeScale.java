package unnamed;

/** Stand-in for Compose material3's Typography: the styles the form uses. */
public final class TypeScale {
    public final TextLook titleStyle = new TextLook(16, true);
    public final TextLook captionStyle = new TextLook(12, false);
    public final TextLook headerStyle = new TextLook(18, true);
    public final TextLook bodyStyle = new TextLook(14, false);
}

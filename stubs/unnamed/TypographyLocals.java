package unnamed;

/** Stand-in for Compose material3's LocalTypography. */
public final class TypographyLocals {
    public static final LocalKey localTypography = new LocalKey(new TypeScale());
}

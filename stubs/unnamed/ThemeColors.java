package unnamed;

/** Stand-in for Compose material3's MaterialTheme colours: one light palette. */
public final class ThemeColors {
    public static final LocalKey localPalette =
            new LocalKey(new ColorPalette(0xFF1565C0L, 0xFF616161L, 0xFF757575L, 0xFFBBDEFBL, 0xFF0D47A1L));

    public static long resolve(ColorTokens token, UiComposer composer) {
        ColorPalette palette = (ColorPalette) composer.consume(localPalette);
        // Tokens other than container all give the content colour.
        return token == ColorTokens.container ? palette.container : palette.content;
    }
}

package unnamed;

/** Stand-in for AndroidX activity's default navigation bar scrims (light: white at 90%, dark: #1B1B1B at 50%). */
public final class EdgeToEdgeDefaults {
    public static final int LIGHT_SCRIM = 0xE6FFFFFF;
    public static final int DARK_SCRIM = 0x801B1B1B;
}

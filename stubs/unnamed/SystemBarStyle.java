package unnamed;

/** Stand-in for AndroidX activity's SystemBarStyle: the bar colour for a light and for a dark theme (MainActivity asks the detector). */
public final class SystemBarStyle {
    final int lightScrim;
    final int darkScrim;

    public SystemBarStyle(int lightScrim, int darkScrim, DarkThemeDetector detector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}

package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Stand-in for AndroidX activity's SystemBarStyle detector: whether the configuration is in night mode. */
public final class DarkThemeDetector implements Function1<Resources, Boolean> {
    public static final DarkThemeDetector DEFAULT_DETECTOR = new DarkThemeDetector();

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}

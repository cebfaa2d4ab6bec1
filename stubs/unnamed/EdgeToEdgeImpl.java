package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for AndroidX activity's edge-to-edge set-up before API 28: the content is laid out
 * behind the bars, which take the styles' colours.
 */
public class EdgeToEdgeImpl {
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark) {
        drawBehindBars(window, view);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }

    void drawBehindBars(Window window, View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** No display-cutout mode exists before API 28. */
    public void adjustLayoutInDisplayCutoutMode(Window window) {
    }
}

package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for AndroidX activity's edge-to-edge set-up on API 30 and later: the decor no longer
 * fits the system windows, and the content goes into every cutout.
 */
public class EdgeToEdgeImplApi30 extends EdgeToEdgeImplApi29 {
    @Override
    void drawBehindBars(Window window, View view) {
        window.setDecorFitsSystemWindows(false);
    }

    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        setCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
    }
}

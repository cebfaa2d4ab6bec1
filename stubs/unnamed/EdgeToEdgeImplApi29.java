package unnamed;

import android.view.View;
import android.view.Window;

/** Stand-in for AndroidX activity's edge-to-edge set-up on API 29: the system adds no contrast scrim of its own. */
public class EdgeToEdgeImplApi29 extends EdgeToEdgeImplApi28 {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}

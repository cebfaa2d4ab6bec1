package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Stand-in for AndroidX activity's edge-to-edge set-up on API 28: the content also goes into the short-edge cutouts. */
public class EdgeToEdgeImplApi28 extends EdgeToEdgeImpl {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        setCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    static void setCutoutMode(Window window, int mode) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = mode;
        window.setAttributes(attributes);
    }
}

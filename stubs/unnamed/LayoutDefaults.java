package unnamed;

import android.view.ViewGroup;

/** Stand-in for AndroidX activity's setContent layout params: full width, content height. */
public final class LayoutDefaults {
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}

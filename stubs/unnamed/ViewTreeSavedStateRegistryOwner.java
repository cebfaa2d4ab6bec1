package unnamed;

import android.view.View;

import com.cysalix.app.R;

/** Stand-in for AndroidX savedstate's ViewTreeSavedStateRegistryOwner: the owner tagged on the view or its nearest parent. */
public final class ViewTreeSavedStateRegistryOwner {
    public static Object get(View view) {
        return ViewTreeLifecycleOwner.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}

package unnamed;

import android.view.View;

import com.cysalix.app.R;

/** Stand-in for AndroidX lifecycle's ViewTreeLifecycleOwner: the owner tagged on the view or its nearest parent. */
public final class ViewTreeLifecycleOwner {
    public static Object get(View view) {
        return find(view, R.id.view_tree_lifecycle_owner);
    }

    static Object find(View view, int tag) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            Object owner = ((View) at).getTag(tag);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}

package unnamed;

import android.view.View;

import com.cysalix.app.R;

/** Stand-in for AndroidX lifecycle's ViewTreeViewModelStoreOwner: the owner tagged on the view or its nearest parent. */
public final class ViewTreeViewModelStoreOwner {
    public static Object get(View view) {
        return ViewTreeLifecycleOwner.find(view, R.id.view_tree_view_model_store_owner);
    }
}

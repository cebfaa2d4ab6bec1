package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for Compose's node factory: makes a node's View. */
public interface NodeConstructor {
    View create(Context context);
}

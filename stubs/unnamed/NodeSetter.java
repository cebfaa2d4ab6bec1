package unnamed;

import android.view.View;

/** Stand-in for Compose's node updater: sets one value on a node's View. */
public interface NodeSetter {
    void apply(View node, Object value);
}

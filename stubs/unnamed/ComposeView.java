package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

/**
 * Stand-in for Compose's ComposeView: a vertical LinearLayout whose children are what the content
 * draws. setContent runs the content at once; after a state it read changes, the whole content
 * runs again on the main looper, reusing the views by position.
 */
public class ComposeView extends LinearLayout {
    private final UiComposer composer;
    private ComposableContent content;
    private boolean scheduled;

    public ComposeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        composer = new UiComposer(context, this);
        composer.onInvalidate = this::schedule;
    }

    /** One composition per view here, so there is no parent to join. */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ComposableContent content) {
        this.content = content;
        composer.compose(content);
    }

    private synchronized void schedule() {
        if (!scheduled) {
            scheduled = true;
            new Handler(Looper.getMainLooper()).post(this::recompose);
        }
    }

    private void recompose() {
        synchronized (this) {
            scheduled = false;
        }
        composer.compose(content);
    }
}

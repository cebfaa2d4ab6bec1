package unnamed;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.ranges.RangesKt;

public final class AnimatedWeightState {
    public static final Saver saver;
    public final FloatHolder position;
    public final FloatHolder range;
    public final IntHolder viewportSize;
    public RectBounds lastBounds;
    public long lastKey;
    public final ValueHolder orientation;

    static {
        SaveLambda save = SaveLambda.instance;
        SharedLambda restore = SharedLambda.restoreState;
        saver = ListSaverKt.listSaver(save, restore);
    }

    public AnimatedWeightState(ScrollOrientation orientation, float initialPosition) {
        position = new FloatHolder(initialPosition);
        range = new FloatHolder(0.0F);
        viewportSize = new IntHolder(0);
        lastBounds = RectBounds.empty;
        lastKey = TextRanges.zero;
        SentinelValue policy = SentinelValue.defaultPolicy;
        this.orientation = new ValueHolder(orientation, policy);
    }

    /**
     * Stores contentSize - viewportSize as the range, shifts the position to reveal moved bounds,
     * and then clamps the position to 0..range.
     */
    public final void updateLayout(ScrollOrientation orientation, RectBounds layoutRect, int viewportSize, int contentSize) {
        float range = contentSize - viewportSize;
        this.range.set(range);
        float startEdge = layoutRect.left;
        float topEdge = layoutRect.top;
        RectBounds previous = this.lastBounds;
        float previousStart = previous.left;
        // Adjusts only when the left or top edge moved. A change in size alone leaves the position
        // alone.
        if (startEdge != previousStart || topEdge != previous.top) {
            boolean vertical = orientation == ScrollOrientation.Vertical;
            if (vertical) {
                startEdge = topEdge;
            }
            float endEdge;
            if (vertical) {
                endEdge = layoutRect.bottom;
            } else {
                endEdge = layoutRect.right;
            }
            // Shift the position just enough to bring the new bounds into the visible window.
            float current = position.get();
            float viewport = viewportSize;
            float visibleEnd = current + viewport;
            // Example: with position 0, a viewport of 100, bounds from 150 to 180 and a range of at least
            // 80, the visible end is 100 and delta is 80. The window becomes 80 to 180.
            float delta = endEdge > visibleEnd || startEdge < current && endEdge - startEdge > viewport ? endEdge - visibleEnd
                    : startEdge < current && endEdge - startEdge <= viewport ? startEdge - current : 0.0F;
            position.set(position.get() + delta);
            this.lastBounds = layoutRect;
        }
        // The clamp runs on every pass, so a shrunk range pulls the position back even when the
        // bounds are unchanged.
        position.set(RangesKt.coerceIn(position.get(), 0.0F, range));
        this.viewportSize.set(viewportSize);
    }
}

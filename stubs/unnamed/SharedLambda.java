package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for two shared Compose values: the restore lambda of the scroll position saver (a state
 * from the saved position and orientation) and the shape that the Spinner clips to.
 */
public final class SharedLambda implements Function1<List<?>, AnimatedWeightState> {
    public static final SharedLambda restoreState = new SharedLambda();
    public static final Object clipShape = RectangleShapeKt.getRectangleShape();

    @Override
    public AnimatedWeightState invoke(List<?> saved) {
        ScrollOrientation orientation = (Boolean) saved.get(1) ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal;
        return new AnimatedWeightState(orientation, (Float) saved.get(0));
    }
}

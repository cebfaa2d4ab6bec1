package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the save lambda of Compose foundation's scroll position saver: the position and
 * whether the orientation is vertical.
 */
public final class SaveLambda implements Function2<SaverScope, AnimatedWeightState, List<Object>> {
    public static final SaveLambda instance = new SaveLambda();

    @Override
    public List<Object> invoke(SaverScope scope, AnimatedWeightState state) {
        return Arrays.asList(state.position.get(), state.orientation.get() == ScrollOrientation.Vertical);
    }
}

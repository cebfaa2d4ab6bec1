package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose's ComposableLambda: one lambda callable as (composer, flags) and as
 * (scope, composer, flags), each form calling a lambda of its own arity.
 */
public final class ComposableBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    Object lambda;

    public ComposableBlock(int key, Object lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        return ((Function2) lambda).invoke(composer, flags);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        return ((Function3) lambda).invoke(scope, composer, flags);
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose's ComposableLambda: one lambda callable as (composer, flags) and as
 * (scope, composer, flags); a Function2 lambda drops the scope, a Function3 one gets null for it.
 */
public final class ComposableBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    Object lambda;

    public ComposableBlock(int key, Object lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        return lambda instanceof Function2 ? ((Function2) lambda).invoke(composer, flags) : ((Function3) lambda).invoke(null, composer, flags);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        return lambda instanceof Function3 ? ((Function3) lambda).invoke(scope, composer, flags) : ((Function2) lambda).invoke(composer, flags);
    }
}

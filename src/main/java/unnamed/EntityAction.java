package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A row action that hands its entity to a callback; index 3 is the schedule row's remove.
 */
public final class EntityAction implements Function0 {
    private final Function1 callback;
    private final Object entity;

    public EntityAction(int index, Function1 callback, Object entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.entity);
        return Unit.INSTANCE;
    }
}

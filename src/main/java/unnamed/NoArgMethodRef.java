package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument method of the form's view model bound to it; index 5 is guardar, the only one.
 */
public final class NoArgMethodRef extends CallableRef implements Function0 {
    public NoArgMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int index) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((MedicineFormViewModel) getBoundReceiver()).guardar();
        return Unit.INSTANCE;
    }
}

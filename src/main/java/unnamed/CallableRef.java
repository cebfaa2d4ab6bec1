package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The common type of the form's bound method references (viewModel::setNombre ...): a Kotlin
 * function reference, equal to another one for the same method and receiver.
 */
public abstract class CallableRef extends FunctionReferenceImpl {
    public CallableRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

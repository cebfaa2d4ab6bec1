/*
 * Sends a form field's new value to one setter of the view model bound as receiver: 5 nombre, 6
 * cantidad, 7 notas, 8 the duration switch. Any other index sets the duration days.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument method of the form's view model bound to it; index picks the method.
 */
public final class BoundMethodRef extends CallableRef implements Function1 {
    private final int index;

    public BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // The receiver is the one passed to the CallableRef constructor.
        MedicineFormViewModel viewModel = (MedicineFormViewModel) getBoundReceiver();
        switch (this.index) {
            case 5:
                viewModel.setNombre((String) value);
                break;
            case 6:
                viewModel.setCantidad((String) value);
                break;
            case 7:
                viewModel.setNotas((String) value);
                break;
            case 8:
                viewModel.setDuracionActivada((Boolean) value);
                break;
            // The value is cast to the setter's type, so a wrong type for that index throws
            // ClassCastException.
            default:
                viewModel.setDuracionDias((String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}

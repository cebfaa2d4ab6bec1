package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button action over one target: 5 adds a schedule on the form's view model, 6 picks a photo
 * with the gallery launcher.
 */
public final class IndexedAction implements Function0 {
    private final int index;
    private final Object target;

    public IndexedAction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.index == 5) {
            ((MedicineFormViewModel) this.target).agregarHorario();
        } else {
            ((WritableState) this.target).launch("image/*");
        }
        return Unit.INSTANCE;
    }
}

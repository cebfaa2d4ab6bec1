/*
 * Handles one schedule row's edit. It captures the view model, the row's toma and a context. On
 * invoke it opens the schedule dialog prefilled with that toma's hour, days and alarm flag.
 */
package unnamed;

import android.content.Context;

import com.cysalix.app.data.db.entity.TomaEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The schedule row's edit: opens the schedule dialog filled from that toma.
 */
public final class EntityEditAction implements Function0 {
    private final MedicineFormViewModel viewModel;
    private final TomaEntity toma;
    private final Context context;

    /**
     * The index is not kept.
     */
    public EntityEditAction(MedicineFormViewModel viewModel, TomaEntity toma, Context context, int index) {
        this.viewModel = viewModel;
        this.toma = toma;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.viewModel.editarHorario(this.context, this.toma);
        return Unit.INSTANCE;
    }
}

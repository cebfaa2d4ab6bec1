/*
 * Creates a DAO on demand for one AppDatabase_Impl. The index fixes which DAO this instance makes.
 * Each invoke calls the matching create method again.
 */
package unnamed;

import com.cysalix.app.data.db.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of AppDatabase_Impl's DAOs: 0 persona, 1 medicamento, 2 toma, 3 registro.
 */
public final class DaoFactory implements Function0<Object> {
    public final AppDatabase_Impl impl;
    public final int index;

    public DaoFactory(AppDatabase_Impl impl, int index) {
        this.impl = impl;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return AppDatabase_Impl.createPersonaDao(impl);
            case 1:
                return AppDatabase_Impl.createMedicamentoDao(impl);
            case 2:
                return AppDatabase_Impl.createTomaDao(impl);
            // Any index other than 0 to 2, including a negative one, gets the registro DAO.
            default:
                return AppDatabase_Impl.createRegistroTomaDao(impl);
        }
    }
}

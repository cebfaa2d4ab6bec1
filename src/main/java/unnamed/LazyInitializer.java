/*
 * Supplies the values of CysaLixApp's lazy properties by index. The repository is built through
 * app.getDatabase(), so asking for it first also creates the database.
 */
package unnamed;

import com.cysalix.app.CysaLixApp;
import com.cysalix.app.data.db.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds CysaLixApp's lazy values: 0 the database, 3 the repository over its four DAOs. 1 and 2
 * are read by nothing.
 */
public final class LazyInitializer implements Function0<Object> {
    public final CysaLixApp app;
    public final int index;

    public LazyInitializer(CysaLixApp app, int index) {
        this.app = app;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Receives the app, and the companion opens the file under its application
                // context.
                return AppDatabase.Companion.getInstance(app);
            case 3:
                AppDatabase database = app.getDatabase();
                return new TomaAlarmScheduler(database.tomaDao(), database.registroTomaDao(), database.medicamentoDao(), database.personaDao());
            default:
                // Any index other than 0 and 3 yields Unit.
                return Unit.INSTANCE;
        }
    }
}

/*
 * Has two resumable steps: step 1 counts personas, and step 2 inserts the persona only when that
 * count is 0. The database is kept on the continuation between the count and the insert. A later
 * launch against a database that already has a persona only counts.
 */
package unnamed;

import com.cysalix.app.CysaLixApp;
import com.cysalix.app.data.db.AppDatabase;
import com.cysalix.app.data.db.entity.PersonaEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that CysaLixApp.onCreate launches: on a database with no personas, adds the persona
 * "Yo". runWithDatabase is a suspend step; when a DAO call suspends, DatabaseContinuation
 * re-enters it, and resultFlags holds the step reached. The launch hands its own continuation to
 * invoke, so the constructor's completion and flags are not kept.
 */
public final class DatabaseSeeder implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CysaLixApp app;

    public DatabaseSeeder(CysaLixApp app, Continuation<?> completion, int flags) {
        this.app = app;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return runWithDatabase(app.getDatabase(), continuation);
    }

    public final Object runWithDatabase(AppDatabase database, Continuation continuation) {
        DatabaseContinuation databaseContinuation;
        // A set top bit marks a re-entry, and clearing it restores the step number. Any other
        // continuation starts a new run at step 0.
        if (continuation instanceof DatabaseContinuation && (((DatabaseContinuation) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            databaseContinuation = (DatabaseContinuation) continuation;
            databaseContinuation.resultFlags -= Integer.MIN_VALUE;
        } else {
            databaseContinuation = new DatabaseContinuation(this, continuation);
        }
        Object result = databaseContinuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (databaseContinuation.resultFlags) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Stored before the call so that a resume into step 1 still has a database to
                // insert through.
                databaseContinuation.database = database;
                databaseContinuation.resultFlags = 1;
                result = database.personaDao().count(databaseContinuation);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after count suspended. The result now holds the count that the resume
                // delivered.
                database = databaseContinuation.database;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                // Resumed after the insert. Its return value is not used.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Example: a count of 0 moves to step 2 and inserts; a count of 3 returns Unit at once.
        if (((Number) result).intValue() == 0) {
            // Cleared because nothing after the insert reads it.
            databaseContinuation.database = null;
            databaseContinuation.resultFlags = 2;
            if (database.personaDao().insert(new PersonaEntity(0, "Yo"), databaseContinuation) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}

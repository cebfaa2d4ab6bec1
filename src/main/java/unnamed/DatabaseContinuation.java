/*
 * Keeps the state of a suspended DatabaseSeeder.runWithDatabase call, with a database, an int and
 * the last result held in fields between suspensions. invokeSuspend resumes the owner from this
 * object.
 */
package unnamed;

import com.cysalix.app.data.db.AppDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DatabaseContinuation extends ContinuationImpl {
    public AppDatabase database;
    public int savedValue;
    public Object result;
    public int resultFlags;
    public final DatabaseSeeder owner;

    public DatabaseContinuation(DatabaseSeeder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of resultFlags is set before runWithDatabase is entered again with a null
        // first argument and this continuation.
        resultFlags |= 0x80000000;
        return owner.runWithDatabase(null, this);
    }
}

package unnamed;

import com.cysalix.app.data.db.AppDatabase;

public final class DatabaseContinuation extends ContinuationBase {
    public AppDatabase database;
    public int savedValue;
    public Object result;
    public int resultFlags;
    public final Alignments owner;

    public DatabaseContinuation(Alignments owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result and sets the top bit of resultFlags, then re-enters
        // owner.runWithDatabase with this continuation.
        this.result = result;
        resultFlags |= 0x80000000;
        return owner.runWithDatabase(null, this);
    }
}

/*
 * Returns the app's one AppDatabase. The first call builds and opens it, and later calls read the
 * static field without locking.
 */
package unnamed;

import android.content.Context;

import com.cysalix.app.data.db.AppDatabase;
import com.cysalix.app.data.db.AppDatabase_Impl;

/**
 * AppDatabase.Companion: the one database of the app, on the file cysalix.db.
 */
public final class AppDatabaseCompanion {
    public final AppDatabase getInstance(Context context) {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            return database;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // opening its own database.
        synchronized (this) {
            if (AppDatabase.instance == null) {
                AppDatabase_Impl impl = new AppDatabase_Impl();
                // MIGRATION_1_2 lets an existing version-1 file open under the version-2 schema.
                impl.open(context.getApplicationContext(), "cysalix.db", AppDatabase.MIGRATION_1_2);
                AppDatabase.instance = impl;
            }
            return AppDatabase.instance;
        }
    }
}

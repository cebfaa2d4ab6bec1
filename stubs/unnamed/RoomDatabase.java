package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

/**
 * Stand-in for Room's RoomDatabase: opens the file through android.database.sqlite and runs the
 * generated open delegate on it (create a new file, migrate an older one, validate the schema on
 * every open, then open), and keeps the tracker that the DAOs' Flow queries listen to.
 */
public abstract class RoomDatabase {
    private SQLiteDatabase sqliteDatabase;
    private InvalidationTracker invalidationTracker;

    public abstract RoomOpenHelperDelegate createOpenDelegate();

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract void clearAllTables();

    public abstract Map<KClass, List<KClass>> getRequiredTypeConverterClasses();

    public abstract Set<KClass> getRequiredAutoMigrationSpecClasses();

    public abstract List<Migration1To2> createAutoMigrations(Map<KClass, Object> autoMigrationSpecs);

    /**
     * Opens the named database file at the delegate's version. A file of an older version goes
     * through the migrations from its version on. A version that no migration reaches, or a
     * schema that does not validate, throws IllegalStateException.
     */
    public final void open(Context context, String name, Migration1To2... migrations) {
        RoomOpenHelperDelegate delegate = createOpenDelegate();
        invalidationTracker = createInvalidationTracker();
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                SupportSqliteDatabase database = new SupportSqliteDatabase(db);
                delegate.createAllTables(database);
                delegate.onCreate(database);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                SupportSqliteDatabase database = new SupportSqliteDatabase(db);
                delegate.onPreMigrate(database);
                for (Migration1To2 migration : migrations) {
                    if (migration.startVersion == oldVersion) {
                        migration.migrate(database);
                        oldVersion = migration.endVersion;
                    }
                }
                if (oldVersion != newVersion) {
                    throw new IllegalStateException("No migration to version " + newVersion + " from " + oldVersion);
                }
                delegate.onPostMigrate(database);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                SupportSqliteDatabase database = new SupportSqliteDatabase(db);
                ValidationResult result = delegate.onValidateSchema(database);
                if (!result.valid) {
                    throw new IllegalStateException("The database file does not hold the expected schema: " + result.message);
                }
                delegate.onOpen(database);
            }
        };
        sqliteDatabase = helper.getWritableDatabase();
    }

    public final SQLiteDatabase getSqliteDatabase() {
        return sqliteDatabase;
    }

    public final InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public final void internalInitInvalidationTracker(SupportSqliteDatabase db) {
        invalidationTracker.internalInit(db);
    }

    /** Empties the tables in one transaction, foreign keys checked only at its end. */
    public final void performClear(boolean hasForeignKeys, String[] tableNames) {
        sqliteDatabase.beginTransaction();
        try {
            if (hasForeignKeys) {
                sqliteDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            for (String table : tableNames) {
                sqliteDatabase.execSQL("DELETE FROM `" + table + "`");
            }
            sqliteDatabase.setTransactionSuccessful();
        } finally {
            sqliteDatabase.endTransaction();
        }
        for (String table : tableNames) {
            invalidationTracker.notifyChanged(table, true);
        }
    }
}

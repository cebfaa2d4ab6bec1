// Stand-in for Room's open helper delegate: what a generated database does to a file when it is
// created, migrated, validated and opened (RoomDatabase.open calls these).
package unnamed

abstract class RoomOpenHelperDelegate(@JvmField val version: Int, identityHash: String, legacyHash: String) {
    abstract fun createAllTables(db: SupportSqliteDatabase)

    abstract fun dropAllTables(db: SupportSqliteDatabase)

    abstract fun onCreate(db: SupportSqliteDatabase)

    abstract fun onOpen(db: SupportSqliteDatabase)

    abstract fun onPreMigrate(db: SupportSqliteDatabase)

    abstract fun onPostMigrate(db: SupportSqliteDatabase)

    abstract fun onValidateSchema(db: SupportSqliteDatabase): ValidationResult
}

class ValidationResult(@JvmField val message: String?, @JvmField val valid: Boolean)

// Stand-in for Room's InvalidationTracker: counts the changes to each table so that Flow queries
// run again after a write to one of their tables. A delete also changes the tables whose foreign
// keys cascade from the table written, as read from the file once it is open.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class InvalidationTracker(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String
) {
    private val versions = MutableStateFlow(tableNames.associateWith { 0 })
    private val cascades = HashMap<String, MutableSet<String>>()

    /** Reads which tables a delete cascades to (RoomDatabase.internalInitInvalidationTracker). */
    fun internalInit(db: SupportSqliteDatabase) {
        for (table in versions.value.keys) {
            for (key in readTableInfo(db, table).foreignKeys) {
                if (key.onDelete == "CASCADE") cascades.getOrPut(key.referenceTable) { HashSet() } += table
            }
        }
    }

    fun notifyChanged(table: String, cascade: Boolean) {
        val changed = mutableSetOf(table)
        if (cascade) {
            val pending = ArrayDeque(changed)
            while (pending.isNotEmpty()) cascades[pending.removeFirst()]?.forEach { if (changed.add(it)) pending += it }
        }
        versions.update { current -> current + changed.filter { it in current }.associateWith { current.getValue(it) + 1 } }
    }

    /** Emits now, and again after each change to one of tables. */
    fun createFlow(vararg tables: String): Flow<Unit> =
        versions.map { current -> tables.map { current[it] } }.distinctUntilChanged().map { }
}

// Stand-in for Room's DBUtil and FlowUtil: the schema SQL and table reading that the open
// delegate calls, and the suspend queries, writes and Flow queries that the generated DAOs run.
@file:JvmName("DatabaseUtil")

package unnamed

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

fun execSql(db: SupportSqliteDatabase, sql: String) = db.db.execSQL(sql)

/** The table as the file holds it (PRAGMA table_info, foreign_key_list, index_list). */
fun readTableInfo(db: SupportSqliteDatabase, tableName: String): TableInfo {
    val columns = db.db.rows("PRAGMA table_info(`$tableName`)") {
        ColumnInfo(it.getString(1), it.getString(2), it.getInt(3) != 0, it.getInt(5), it.getString(4))
    }.associateByTo(LinkedHashMap()) { it.name }
    // One row per column of a key: id, seq, table, from, to, on_update, on_delete
    val foreignKeys = db.db.rows("PRAGMA foreign_key_list(`$tableName`)") { c -> List(7) { c.getString(it) } }
        .groupBy { it[0] }.values
        .mapTo(LinkedHashSet()) { key -> ForeignKeyInfo(key[0][2]!!, key[0][6]!!, key[0][5]!!, key.map { it[3] }, key.map { it[4] }) }
    // Only the indices made by CREATE INDEX (origin "c"), as the entities declare them
    val indices = db.db.rows("PRAGMA index_list(`$tableName`)") { if (it.getString(3) == "c") it.getString(1) to (it.getInt(2) != 0) else null }
        .filterNotNull()
        .mapTo(LinkedHashSet()) { (name, unique) ->
            val parts = db.db.rows("PRAGMA index_xinfo(`$name`)") { c -> if (c.getInt(5) != 0) c.getString(2) to (if (c.getInt(3) != 0) "DESC" else "ASC") else null }.filterNotNull()
            IndexInfo(name, unique, parts.map { it.first }, parts.map { it.second })
        }
    return TableInfo(tableName, columns, foreignKeys, indices)
}

private fun <T> SQLiteDatabase.rows(sql: String, args: Array<String>? = null, row: (Cursor) -> T): List<T> =
    rawQuery(sql, args).use { c -> buildList { while (c.moveToNext()) add(row(c)) } }

/** Runs a query off the caller's thread, one value per row. */
suspend fun <T> RoomDatabase.performQuery(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
    withContext(Dispatchers.IO) { sqliteDatabase.rows(sql, Array(args.size) { args[it].toString() }, row) }

/** Runs an INSERT (giving the new row id), UPDATE or DELETE (giving the rows changed) on table, and tells the tracker when rows changed. */
suspend fun RoomDatabase.performWrite(table: String, sql: String, vararg args: Any?): Long = withContext(Dispatchers.IO) {
    val result = sqliteDatabase.compileStatement(sql).use { statement ->
        args.forEachIndexed { i, arg -> DatabaseUtils.bindObjectToProgram(statement, i + 1, arg) }
        if (sql.startsWith("INSERT")) statement.executeInsert() else statement.executeUpdateDelete().toLong()
    }
    if (result > 0) invalidationTracker.notifyChanged(table, sql.startsWith("DELETE"))
    result
}

/** The query's rows now, and again after each change to tables. */
fun <T> RoomDatabase.createQueryFlow(tables: Array<String>, sql: String, vararg args: Any?, row: (Cursor) -> T): Flow<List<T>> =
    invalidationTracker.createFlow(*tables).map { performQuery(sql, *args, row = row) }

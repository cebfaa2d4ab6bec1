// Stand-in for androidx.sqlite's database and cursor: the open android.database.sqlite database
// that Room's open delegate runs its schema SQL on, and a cursor over one query.
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.Closeable

class SupportSqliteDatabase(@JvmField val db: SQLiteDatabase) {
    fun query(sql: String): SqliteCursor = SqliteCursor(db.rawQuery(sql, null))
}

class SqliteCursor(private val cursor: Cursor) : Closeable by cursor {
    fun moveToNext(): Boolean = cursor.moveToNext()

    fun getString(index: Int): String? = cursor.getString(index)
}

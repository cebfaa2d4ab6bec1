/*
 * Reads and writes registro_tomas rows with raw SQL: a lookup by toma and date, an insert and an
 * update of the whole row. Rows are built by registro from column positions. The entity's horaReal
 * is stored in and read from the horaTomada column.
 */
package unnamed

import android.database.Cursor
import com.cysalix.app.data.db.AppDatabase_Impl
import com.cysalix.app.data.db.dao.RegistroTomaDao
import com.cysalix.app.data.db.entity.RegistroTomaEntity

/** RegistroTomaDao on the table `registro_tomas` (horaReal is the column horaTomada). */
class RegistroTomaDaoImpl(private val db: AppDatabase_Impl) : RegistroTomaDao {
    /**
     * LIMIT 1 returns a single row even if several share the toma and fecha. With no ORDER BY,
     * which of them comes back is not fixed.
     */
    override suspend fun getByTomaYFecha(tomaId: Int, fecha: String): RegistroTomaEntity? =
        db.performQuery("SELECT * FROM registro_tomas WHERE tomaId = ? AND fecha = ? LIMIT 1", tomaId, fecha, row = ::registro).firstOrNull()

    override suspend fun insert(registroTomaEntity: RegistroTomaEntity): Long = with(registroTomaEntity) {
        // As in the other DAOs, an id of 0 becomes NULL so the database assigns one, and that id
        // is returned.
        db.performWrite(
            "registro_tomas",
            "INSERT INTO registro_tomas (id, tomaId, fecha, tomada, horaTomada) VALUES (nullif(?, 0), ?, ?, ?, ?)",
            id, tomaId, fecha, tomada, horaReal
        )
    }

    override suspend fun update(registroTomaEntity: RegistroTomaEntity) {
        with(registroTomaEntity) {
            db.performWrite(
                "registro_tomas",
                "UPDATE registro_tomas SET tomaId = ?, fecha = ?, tomada = ?, horaTomada = ? WHERE id = ?",
                tomaId, fecha, tomada, horaReal, id
            )
        }
    }

    /**
     * Positions 0 to 4 are id, tomaId, fecha, tomada and horaTomada. tomada reads back true for
     * any nonzero integer.
     */
    private fun registro(c: Cursor) = RegistroTomaEntity(c.getInt(0), c.getInt(1), c.getString(2), c.getInt(3) != 0, c.getString(4))
}

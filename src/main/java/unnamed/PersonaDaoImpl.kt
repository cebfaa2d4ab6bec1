/*
 * Reads and writes the personas table with raw SQL on the generated database. Each query maps its
 * rows through persona, by column position. getAll returns a flow from createQueryFlow that names
 * the table it reads, and DatabaseTest shows it emitting a new list after each insert, update and
 * delete. Every write passes the table name to performWrite along with its bound values.
 */
package unnamed

import android.database.Cursor
import com.cysalix.app.data.db.AppDatabase_Impl
import com.cysalix.app.data.db.dao.PersonaDao
import com.cysalix.app.data.db.entity.PersonaEntity
import kotlinx.coroutines.flow.Flow

/** PersonaDao on the table `personas`. */
class PersonaDaoImpl(private val db: AppDatabase_Impl) : PersonaDao {
    override fun getAll(): Flow<List<PersonaEntity>> =
        db.createQueryFlow(arrayOf("personas"), "SELECT * FROM personas ORDER BY id", row = ::persona)

    override suspend fun getById(id: Int): PersonaEntity? =
        db.performQuery("SELECT * FROM personas WHERE id = ?", id, row = ::persona).firstOrNull()

    override suspend fun insert(personaEntity: PersonaEntity): Long =
        db.performWrite("personas", "INSERT INTO personas (id, nombre) VALUES (nullif(?, 0), ?)", personaEntity.id, personaEntity.nombre)

    override suspend fun update(personaEntity: PersonaEntity) {
        db.performWrite("personas", "UPDATE personas SET nombre = ? WHERE id = ?", personaEntity.nombre, personaEntity.id)
    }

    override suspend fun delete(personaEntity: PersonaEntity) {
        db.performWrite("personas", "DELETE FROM personas WHERE id = ?", personaEntity.id)
    }

    /**
     * single() holds because COUNT(*) always yields exactly one row, with 0 on an empty table.
     */
    override suspend fun count(): Int = db.performQuery("SELECT COUNT(*) FROM personas") { it.getInt(0) }.single()

    /**
     * Reads by position: SELECT * must return id first and nombre second, the insert's column
     * order.
     */
    private fun persona(c: Cursor) = PersonaEntity(c.getInt(0), c.getString(1))
}

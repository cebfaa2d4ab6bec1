/*
 * Implements the medicine DAO with hand-written SQL on AppDatabase_Impl helpers. Every read maps
 * cursor rows through medicamento. Every write goes through performWrite with the table name.
 */
package unnamed

import android.database.Cursor
import com.cysalix.app.data.db.AppDatabase_Impl
import com.cysalix.app.data.db.dao.MedicamentoDao
import com.cysalix.app.data.db.entity.MedicamentoEntity
import kotlinx.coroutines.flow.Flow

/** MedicamentoDao on the table `medicamentos`. */
class MedicamentoDaoImpl(private val db: AppDatabase_Impl) : MedicamentoDao {
    /**
     * Returns a flow built with the table name medicamentos, listing one persona's medicines
     * ordered by id.
     */
    override fun getByPersona(personaId: Int): Flow<List<MedicamentoEntity>> =
        db.createQueryFlow(arrayOf("medicamentos"), "SELECT * FROM medicamentos WHERE personaId = ? ORDER BY id", personaId, row = ::medicamento)

    /**
     * Matches at most one row by id. No match gives null.
     */
    override suspend fun getById(id: Int): MedicamentoEntity? =
        db.performQuery("SELECT * FROM medicamentos WHERE id = ?", id, row = ::medicamento).firstOrNull()

    /**
     * nullif(?, 0) turns the default id 0 into NULL so the table assigns the id. A non-zero id is
     * inserted as given. The form converts the returned Long to Int and keeps it as the row's id.
     */
    override suspend fun insert(medicamentoEntity: MedicamentoEntity): Long = with(medicamentoEntity) {
        db.performWrite(
            "medicamentos",
            "INSERT INTO medicamentos (id, personaId, nombre, fotoPath, cantidad, notas, fechaInicio, duracionDias) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?)",
            id, personaId, nombre, fotoPath, cantidad, notas, fechaInicio, duracionDias
        )
    }

    override suspend fun update(medicamentoEntity: MedicamentoEntity) {
        with(medicamentoEntity) {
            // Writes every column, with the id only in the WHERE clause. An id that matches no row
            // changes nothing.
            db.performWrite(
                "medicamentos",
                "UPDATE medicamentos SET personaId = ?, nombre = ?, fotoPath = ?, cantidad = ?, notas = ?, fechaInicio = ?, duracionDias = ? WHERE id = ?",
                personaId, nombre, fotoPath, cantidad, notas, fechaInicio, duracionDias, id
            )
        }
    }

    override suspend fun delete(medicamentoEntity: MedicamentoEntity) {
        // Only the entity's id is used.
        db.performWrite("medicamentos", "DELETE FROM medicamentos WHERE id = ?", medicamentoEntity.id)
    }

    /**
     * Reads columns by position. MIGRATION_1_2 appends fechaInicio and duracionDias after the
     * first six columns, which makes them positions 6 and 7. getInt cannot return NULL, so the
     * isNull check keeps a missing duration null instead of a number.
     */
    private fun medicamento(c: Cursor) = MedicamentoEntity(
        c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6),
        if (c.isNull(7)) null else c.getInt(7)
    )
}

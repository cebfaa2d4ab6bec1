/*
 * Reads and writes the tomas table with raw SQL, mapping rows through toma by column position.
 * getByMedicamento and getTomasHoy return flows from createQueryFlow, each naming the tables it
 * reads. getTomasHoy matches dias as a comma list with spaces removed, so for day 5 the value "3,
 * 5" matches but "1,15" does not. A course starting 2025-03-10 and lasting 3 days covers the 10th
 * to the 12th, because the date must be below the start plus 3 days. Writes pass the table name to
 * performWrite.
 */
package unnamed

import android.database.Cursor
import com.cysalix.app.data.db.AppDatabase_Impl
import com.cysalix.app.data.db.dao.TomaDao
import com.cysalix.app.data.db.entity.TomaEntity
import kotlinx.coroutines.flow.Flow

/** TomaDao on the table `tomas`. */
class TomaDaoImpl(private val db: AppDatabase_Impl) : TomaDao {
    /**
     * Returns one medicine's tomas, active or not, ordered by hora. DatabaseTest shows the list
     * emptying when the medicine's persona is deleted.
     */
    override fun getByMedicamento(medicamentoId: Int): Flow<List<TomaEntity>> =
        db.createQueryFlow(arrayOf("tomas"), "SELECT * FROM tomas WHERE medicamentoId = ? ORDER BY hora", medicamentoId, row = ::toma)

    // The persona's tomas due on diaActual (a whole number in dias), whose medicine's course runs
    // from fechaInicio for duracionDias days (no fechaInicio: always; no duracionDias: no end).
    override fun getTomasHoy(personaId: Int, fechaHoy: String, diaActual: Int): Flow<List<TomaEntity>> =
        db.createQueryFlow(
            arrayOf("tomas", "medicamentos"),
            "SELECT t.* FROM tomas t JOIN medicamentos m ON m.id = t.medicamentoId" +
                " WHERE m.personaId = ?1 AND instr(',' || replace(t.dias, ' ', '') || ',', ',' || ?3 || ',') > 0" +
                " AND (m.fechaInicio IS NULL OR (?2 >= m.fechaInicio" +
                " AND (m.duracionDias IS NULL OR ?2 < date(m.fechaInicio, '+' || m.duracionDias || ' days'))))" +
                " ORDER BY t.hora",
            personaId, fechaHoy, diaActual, row = ::toma
        )

    /**
     * Ignores persona and dates and returns every row with alarmaActiva = 1. DatabaseTest shows it
     * spanning more than one persona.
     */
    override suspend fun getAllActive(): List<TomaEntity> =
        db.performQuery("SELECT * FROM tomas WHERE alarmaActiva = 1", row = ::toma)

    override suspend fun getById(id: Int): TomaEntity? =
        db.performQuery("SELECT * FROM tomas WHERE id = ?", id, row = ::toma).firstOrNull()

    override suspend fun insert(tomaEntity: TomaEntity): Long = with(tomaEntity) {
        // nullif(?, 0) binds NULL for an id of 0 so the database assigns one, and that id is
        // returned.
        db.performWrite(
            "tomas",
            "INSERT INTO tomas (id, medicamentoId, hora, dias, alarmaActiva) VALUES (nullif(?, 0), ?, ?, ?, ?)",
            id, medicamentoId, hora, dias, alarmaActiva
        )
    }

    override suspend fun update(tomaEntity: TomaEntity) {
        with(tomaEntity) {
            db.performWrite(
                "tomas",
                "UPDATE tomas SET medicamentoId = ?, hora = ?, dias = ?, alarmaActiva = ? WHERE id = ?",
                medicamentoId, hora, dias, alarmaActiva, id
            )
        }
    }

    override suspend fun delete(tomaEntity: TomaEntity) {
        db.performWrite("tomas", "DELETE FROM tomas WHERE id = ?", tomaEntity.id)
    }

    /**
     * The columns follow the insert's order: id, medicamentoId, hora, dias and alarmaActiva.
     * alarmaActiva reads back true for any nonzero integer.
     */
    private fun toma(c: Cursor) = TomaEntity(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getInt(4) != 0)
}

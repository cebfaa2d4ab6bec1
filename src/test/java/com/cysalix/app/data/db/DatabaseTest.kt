/*
 * Robolectric tests of the app database through its DAOs. They cover reactive lists, cascading
 * deletes, the day's tomas query, schema validation, migration from version 1, and seeding on
 * first start. Each test clears the singleton so that open builds a new instance. within gives
 * each coroutine test a 9-second limit. watch turns a flow into a channel, so each receive takes
 * the next emission in order. file writes a database file directly, with the generated tables plus
 * extra SQL, before any open.
 */
package com.cysalix.app.data.db

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import com.cysalix.app.CysaLixApp
import com.cysalix.app.data.db.entity.MedicamentoEntity
import com.cysalix.app.data.db.entity.PersonaEntity
import com.cysalix.app.data.db.entity.RegistroTomaEntity
import com.cysalix.app.data.db.entity.TomaEntity
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppDatabaseOpenDelegate
import unnamed.DatabaseSeeder
import unnamed.SupportSqliteDatabase

// A plain Application, so that no start seeds the file behind a test's back; theFirstStartSeedsYoOnce starts the app itself.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun newProcess() {
        // Clearing the singleton makes the next getInstance build a new database object. Without
        // it, a test would get the previous test's instance.
        AppDatabase.instance = null
    }

    private fun open() = AppDatabase.Companion.getInstance(context)

    // Runs block within a time limit, then stops the flows that it watches.
    private fun <T> within(block: suspend CoroutineScope.() -> T) =
        runBlocking { withTimeout(9_000) { block().also { coroutineContext.cancelChildren() } } }

    /**
     * produceIn collects the flow in this scope. within cancels that collection when the block
     * ends, so the test does not hang.
     */
    private fun <T> CoroutineScope.watch(flow: Flow<T>) = flow.produceIn(this)

    // The version-2 file, changed by sql, as written by an earlier install.
    private fun file(version: Int, vararg sql: String): SupportSqliteDatabase {
        // parentFile!!.mkdirs() makes sure the databases folder exists before SQLite opens the
        // path.
        val raw = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("cysalix.db").apply { parentFile!!.mkdirs() }, null)
        // The generated open delegate creates the tables the app expects, so sql changes a current
        // schema.
        AppDatabaseOpenDelegate(AppDatabase_Impl()).createAllTables(SupportSqliteDatabase(raw))
        sql.forEach(raw::execSQL)
        // Sets SQLite's user_version. aVersion1FileIsMigrated writes 1 here and expects open to
        // raise it to 2.
        raw.version = version
        return SupportSqliteDatabase(raw)
    }

    @Test
    fun personas() = within {
        val dao = open().personaDao()
        val all = watch(dao.getAll())
        // The first receive gets the current list, which is empty on a new database.
        assertEquals(listOf<PersonaEntity>(), all.receive())
        val ana = dao.insert(PersonaEntity(nombre = "Ana")).toInt()
        // Takes the one-row list off the channel, so the next receive sees the state after Luis is
        // inserted.
        all.receive()
        val luis = dao.insert(PersonaEntity(nombre = "Luis")).toInt()
        // getAll orders by id, and the ids come back in insertion order, so Ana comes before Luis.
        assertEquals(listOf(PersonaEntity(ana, "Ana"), PersonaEntity(luis, "Luis")), all.receive())
        assertEquals(2, dao.count())
        dao.update(PersonaEntity(ana, "Ana M"))
        assertEquals(listOf(PersonaEntity(ana, "Ana M"), PersonaEntity(luis, "Luis")), all.receive())
        dao.delete(PersonaEntity(luis, "Luis"))
        assertEquals(listOf(PersonaEntity(ana, "Ana M")), all.receive())
        // A deleted id gives null rather than an exception.
        assertNull(dao.getById(luis))
    }

    @Test
    fun deletingAPersonaCascades() = within {
        val db = open()
        val ana = db.personaDao().insert(PersonaEntity(nombre = "Ana")).toInt()
        val luis = db.personaDao().insert(PersonaEntity(nombre = "Luis")).toInt()
        // Luis's medicine B shows that the cascade touches only Ana's rows.
        db.medicamentoDao().insert(MedicamentoEntity(personaId = luis, nombre = "B", cantidad = "1"))
        val meds = watch(db.medicamentoDao().getByPersona(ana))
        assertEquals(listOf<MedicamentoEntity>(), meds.receive())
        val med = db.medicamentoDao().insert(MedicamentoEntity(personaId = ana, nombre = "A", cantidad = "1")).toInt()
        assertEquals(listOf("A"), meds.receive().map { it.nombre })
        val toma = db.tomaDao().insert(TomaEntity(medicamentoId = med, hora = "08:00", dias = "1")).toInt()
        val tomas = watch(db.tomaDao().getByMedicamento(med))
        assertEquals(1, tomas.receive().size)
        val reg = db.registroTomaDao()
        val first = reg.insert(RegistroTomaEntity(tomaId = toma, fecha = "2025-01-01", tomada = true)).toInt()
        val second = reg.insert(RegistroTomaEntity(tomaId = toma, fecha = "2025-01-02", tomada = false)).toInt()
        assertEquals(first, reg.getByTomaYFecha(toma, "2025-01-01")!!.id)
        assertEquals(second, reg.getByTomaYFecha(toma, "2025-01-02")!!.id)
        assertNull(reg.getByTomaYFecha(toma, "2025-01-03"))
        // Deleting Ana by id cascades to her medicine, its toma and the toma's records. Both flows
        // emit empty lists and the lookup by date finds nothing.
        db.personaDao().delete(PersonaEntity(ana, "Ana"))
        assertEquals(listOf<MedicamentoEntity>(), meds.receive())
        assertEquals(listOf<TomaEntity>(), tomas.receive())
        assertNull(reg.getByTomaYFecha(toma, "2025-01-01"))
        // first() runs a new flow once to check that Luis's medicine survived.
        assertEquals(listOf("B"), db.medicamentoDao().getByPersona(luis).first().map { it.nombre })
    }

    @Test
    fun tomasOfTheDay() = within {
        val db = open()
        val ana = db.personaDao().insert(PersonaEntity(nombre = "Ana")).toInt()
        val luis = db.personaDao().insert(PersonaEntity(nombre = "Luis")).toInt()
        suspend fun med(persona: Int, inicio: String?, dias: Int?) =
            db.medicamentoDao().insert(MedicamentoEntity(personaId = persona, nombre = "M", cantidad = "1", fechaInicio = inicio, duracionDias = dias)).toInt()
        val always = med(ana, null, null)
        val course = med(ana, "2025-03-10", 3)
        suspend fun toma(med: Int, hora: String, dias: String, activa: Boolean = true) =
            db.tomaDao().insert(TomaEntity(medicamentoId = med, hora = hora, dias = dias, alarmaActiva = activa))
        // For day 5 the 08:00 toma is never due: its dias "1,15" holds 15 but not 5. Its false
        // alarm flag also keeps it out of getAllActive.
        toma(always, "08:00", "1,15", false)
        toma(always, "09:00", "3,5")
        toma(course, "10:00", "5")
        toma(med(luis, null, null), "11:00", "5")
        suspend fun hoy(fecha: String) = db.tomaDao().getTomasHoy(ana, fecha, 5).first().map { it.hora }
        // 2025-03-09 is before the course starts, so only the always-running medicine's 09:00
        // appears.
        assertEquals(listOf("09:00"), hoy("2025-03-09"))
        assertEquals(listOf("09:00", "10:00"), hoy("2025-03-10"))
        // 2025-03-12 is the last day of a 3-day course starting on the 10th.
        assertEquals(listOf("09:00", "10:00"), hoy("2025-03-12"))
        // 2025-03-13 equals the start plus 3 days, and the bound is strict, so the course's toma
        // drops out.
        assertEquals(listOf("09:00"), hoy("2025-03-13"))
        // Luis's 11:00 counts because getAllActive ignores persona, while the inactive 08:00 does
        // not.
        assertEquals(listOf("09:00", "10:00", "11:00"), db.tomaDao().getAllActive().map { it.hora })
        // getByMedicamento keeps inactive tomas, so the 08:00 toma is listed too.
        assertEquals(listOf("08:00", "09:00"), db.tomaDao().getByMedicamento(always).first().map { it.hora })
    }

    @Test
    fun aFileWithAColumnMissingDoesNotOpen() {
        // Removing alarmaActiva from a version-2 file leaves a tomas table that no longer matches
        // what validation expects.
        val raw = file(2, "ALTER TABLE tomas DROP COLUMN alarmaActiva")
        val result = AppDatabaseOpenDelegate(AppDatabase_Impl()).onValidateSchema(raw)
        raw.db.close()
        assertFalse(result.valid)
        // The message must start with tomas( and give the expected columns, including
        // alarmaActiva, before the ones found. DOT_MATCHES_ALL lets .* cross any line breaks in
        // the message.
        assertTrue(result.message!!, Regex("^tomas\\(.*Expected:.*alarmaActiva.*Found:", RegexOption.DOT_MATCHES_ALL).containsMatchIn(result.message!!))
        // Opening the real database on the same invalid file throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { open() }
    }

    @Test
    fun aVersion1FileIsMigrated() = within {
        // The version-1 file lacks fechaInicio and duracionDias and already holds one persona and
        // one medicine, so the migration must keep existing rows.
        file(
            1, "ALTER TABLE medicamentos DROP COLUMN fechaInicio", "ALTER TABLE medicamentos DROP COLUMN duracionDias",
            "INSERT INTO personas VALUES (1, 'Ana')", "INSERT INTO medicamentos VALUES (1, 1, 'A', NULL, '1', NULL)"
        ).db.close()
        val db = open()
        assertEquals(2, db.sqliteDatabase.version)
        // The medicine written before migration reads back with its original values.
        assertEquals(MedicamentoEntity(1, 1, "A", null, "1"), db.medicamentoDao().getById(1))
    }

    @Test
    fun theFirstStartSeedsYoOnce() {
        val app = CysaLixApp()
        // attachBaseContext is protected, so reflection hands the context to the hand-built app
        // before onCreate runs.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).run { isAccessible = true; invoke(app, context) }
        app.onCreate()
        val db = app.database
        // first { it.isNotEmpty() } skips empty emissions until the seeded row shows up.
        within { assertEquals(listOf("Yo"), db.personaDao().getAll().first { it.isNotEmpty() }.map { it.nombre }) }
        val seeder = DatabaseSeeder(app, null, 8)
        within { (seeder as suspend CoroutineScope.() -> Unit)() }
        // Running the seeder again on a filled table adds nothing: count stays 1.
        assertEquals(1, within { db.personaDao().count() })
        // On an emptied file, count and then insert wait for a transaction to end, so both suspend
        db.clearAllTables()
        // Every coroutine resumption lands in this queue, so the test decides when and where each
        // step runs.
        val queue = LinkedBlockingQueue<Runnable>()
        var done: Any? = null
        db.sqliteDatabase.beginTransaction()
        val dispatcher = Executor(queue::put).asCoroutineDispatcher()
        // The Continuation stores the seeder's result in done. getOrThrow makes a failed seeder
        // throw here instead of leaving done unset.
        assertSame(COROUTINE_SUSPENDED, seeder.invoke(CoroutineScope(dispatcher), Continuation(dispatcher) { done = it.getOrThrow() }))
        db.sqliteDatabase.endTransaction()
        // Ending the transaction lets count finish and queue its next step. If nothing arrives
        // within 9 seconds, poll returns null and !! throws.
        val counted = queue.poll(9, TimeUnit.SECONDS)!!
        db.sqliteDatabase.beginTransaction()
        counted.run()
        // The second transaction around the count step makes the following insert wait in turn, so
        // its resumption is queued too.
        db.sqliteDatabase.endTransaction()
        // Runs the last queued step, which completes the seeder and sets done to Unit.
        queue.poll(9, TimeUnit.SECONDS)!!.run()
        assertEquals(Unit, done)
        // The emptied table again holds only the seeded Yo.
        assertEquals(listOf("Yo"), within { db.personaDao().getAll().first() }.map { it.nombre })
    }
}

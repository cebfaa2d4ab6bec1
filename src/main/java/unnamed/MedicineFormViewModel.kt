package unnamed

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import com.cysalix.app.CysaLixApp
import com.cysalix.app.data.db.entity.MedicamentoEntity
import com.cysalix.app.data.db.entity.TomaEntity
import com.cysalix.app.service.AlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.time.LocalDate
import java.util.Locale

/**
 * The medicine form of the first persona: the states MedicineFormScreen shows, the medicine's save,
 * its photo and its schedules. Database work runs on Dispatchers.IO.
 */
class MedicineFormViewModel(@JvmField var context: Context) {
    private val app = context.applicationContext as CysaLixApp
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val saving = Mutex()

    // The medicine's row id once it is saved; later saves update that row.
    @Volatile
    private var id: Int? = null

    @JvmField val nombre = MutableValueState("")
    @JvmField val cantidad = MutableValueState("")
    @JvmField val notas = MutableValueState("")
    @JvmField val duracionActivada = MutableValueState(false)
    @JvmField val duracionDias = MutableValueState("")
    @JvmField val fotoPath = MutableValueState(null)
    @JvmField val tomas = MutableValueState(emptyList<TomaEntity>())

    fun setNombre(value: String) = nombre.setValue(value)

    fun setCantidad(value: String) = cantidad.setValue(value)

    fun setNotas(value: String) = notas.setValue(value)

    fun setDuracionActivada(value: Boolean) = duracionActivada.setValue(value)

    fun setDuracionDias(value: String) = duracionDias.setValue(value)

    fun setFotoPath(path: String?) = fotoPath.setValue(path)

    fun guardar() {
        scope.launch { saving.withLock { save() } }
    }

    // Inserts the medicine for the first persona, or updates its row once it has an id; the
    // course (today and the days field) is stored only while the switch is on.
    private suspend fun save(): Int {
        val db = app.database
        val personaId = db.personaDao().getAll().first { it.isNotEmpty() }.first().id
        val limited = duracionActivada.value as Boolean
        val medicamento = MedicamentoEntity(
            id = id ?: 0,
            personaId = personaId,
            nombre = nombre.value as String,
            fotoPath = fotoPath.value as String?,
            cantidad = cantidad.value as String,
            notas = notas.value as String,
            fechaInicio = if (limited) LocalDate.now().toString() else null,
            duracionDias = if (limited) (duracionDias.value as String).trim().toIntOrNull() else null
        )
        val saved = id
        if (saved != null) {
            db.medicamentoDao().update(medicamento)
            return saved
        }
        val newId = db.medicamentoDao().insert(medicamento).toInt()
        id = newId
        scope.launch { db.tomaDao().getByMedicamento(newId).collect { tomas.setValue(it) } }
        return newId
    }

    // A medicine without an id is saved first, as guardar saves it.
    fun agregarHorario() {
        scope.launch {
            val medicamentoId = saving.withLock { id ?: save() }
            Handler(Looper.getMainLooper()).post { showScheduleDialog(context, medicamentoId, null) }
        }
    }

    fun editarHorario(context: Context, toma: TomaEntity) = showScheduleDialog(context, toma.medicamentoId, toma)

    // Deletes the toma and cancels its pending alarm, found as saveToma finds it.
    fun eliminarHorario(toma: TomaEntity) {
        scope.launch {
            app.database.tomaDao().delete(toma)
            val broadcast = PendingIntent.getBroadcast(
                context, toma.id, Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
            if (broadcast != null) {
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(broadcast)
            }
        }
    }

    // Copies a picked image into the app's files; the copy becomes the form's photo.
    fun copiarFoto(uri: Uri) {
        scope.launch {
            val file = newPhotoFile(context)
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return@launch
            fotoPath.setValue(file.path)
        }
    }

    // Asks for the hour, then for the days and the alarm; saveToma stores them. A dismissed
    // dialog stores nothing.
    private fun showScheduleDialog(context: Context, medicamentoId: Int, toma: TomaEntity?) {
        val hora = toma?.hora?.split(":")
        TimePickerDialog(context, { _, hour, minute ->
            val dias = toma?.diasList().orEmpty()
            val checked = BooleanArray(7) { it + 1 in dias }
            val alarm = CheckBox(context)
            alarm.text = "Alarma activada"
            alarm.isChecked = toma?.alarmaActiva ?: true
            AlertDialog.Builder(context)
                .setTitle("D\u00edas de la toma")
                .setMultiChoiceItems(DAY_NAMES, checked) { _, which, isChecked -> checked[which] = isChecked }
                .setView(alarm)
                .setPositiveButton("Guardar") { _, _ ->
                    val form = TomaFormViewModel(app.repository, medicamentoId, toma?.id)
                    form.dias.value = (1..7).filter { checked[it - 1] }.joinToString(",")
                    form.activa.value = alarm.isChecked
                    scope.launch { form.saveToma(String.format(Locale.ROOT, "%02d:%02d", hour, minute), context) }
                }
                .setNegativeButton("Cancelar", null)
                .show()
        }, hora?.get(0)?.toIntOrNull() ?: 8, hora?.getOrNull(1)?.toIntOrNull() ?: 0, true).show()
    }

    companion object {
        // Calendar numbering: day n is DAY_NAMES[n - 1], from Sunday to Saturday.
        @JvmField
        val DAY_NAMES = arrayOf("Domingo", "Lunes", "Martes", "Mi\u00e9rcoles", "Jueves", "Viernes", "S\u00e1bado")

        /** A new, empty file for a photo under the app's files. */
        @JvmStatic
        fun newPhotoFile(context: Context): File =
            File.createTempFile("foto_", ".jpg", File(context.filesDir, "fotos").apply { mkdirs() })
    }
}

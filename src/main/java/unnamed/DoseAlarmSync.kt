/*
 * Handles a dose alarm in two ways. DoseAlarmSync wraps a broadcast's PendingResult: it calls
 * markTaken and then scheduleAlarm on the app repository for one alarm id. saveToma writes the
 * form's days, time and active flag to a new or existing dose row. When the dose is active, it
 * schedules the alarm under the saved row id. Both paths suspend on repository calls, so they must
 * run inside a coroutine.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cysalix.app.CysaLixApp
import com.cysalix.app.data.db.entity.TomaEntity
import com.cysalix.app.service.AlarmReceiver

class DoseAlarmSync(
    private val context: Context,
    private val alarmId: Int,
    private val result: BroadcastReceiver.PendingResult
) {
    suspend fun run() {
        try {
            val app = context.applicationContext as CysaLixApp
            app.repository.markTaken(alarmId)
            app.repository.scheduleAlarm(context, alarmId)
        } finally {
            // finish sits in finally, so the broadcast is released even when a repository call
            // throws or the coroutine is cancelled.
            result.finish()
        }
    }
}

// Inserts a new dose or updates the edited one; an edited dose has its pending alarm cancelled
// first, and the alarm is scheduled again when the dose is active.
internal suspend fun TomaFormViewModel.saveToma(hora: String, context: Context) {
    val savedId: Int
    val editingId = tomaId
    if (editingId == null) {
        val medicamentoId = medicamentoId ?: return
        savedId = repository.tomaDao.insert(
            TomaEntity(
                medicamentoId = medicamentoId,
                dias = dias.value,
                hora = hora,
                alarmaActiva = activa.value
            )
        ).toInt()
    } else {
        val entity = repository.tomaDao.getById(editingId) ?: return
        repository.tomaDao.update(entity.copy(dias = dias.value, hora = hora, alarmaActiva = activa.value))
        savedId = editingId
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // With FLAG_NO_CREATE this returns null instead of creating a PendingIntent when none
        // matches this request code and intent, so only an alarm that already exists is cancelled.
        val broadcast = PendingIntent.getBroadcast(
            context,
            editingId,
            Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        if (broadcast != null) {
            manager.cancel(broadcast)
        }
    }
    if (activa.value) {
        repository.scheduleAlarm(context, savedId)
    }
    guardado.value = true
}

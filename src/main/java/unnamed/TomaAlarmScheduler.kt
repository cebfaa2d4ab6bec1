/*
 * Records a dose as taken for today and schedules the next reminder alarm for a dose. markTaken
 * upserts one record per dose id and ISO date. scheduleAlarm loads the dose, then its medication,
 * then its person, and returns without scheduling if any lookup is null or the dose's alarm is
 * off. It then finds the next matching weekday time within eight days that is not past the
 * treatment's end, and registers a broadcast to AlarmReceiver that carries the display data as
 * extras. Each call sets only one occurrence, and scheduleAll repeats it for every active dose.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.cysalix.app.data.db.dao.MedicamentoDao
import com.cysalix.app.data.db.dao.PersonaDao
import com.cysalix.app.data.db.dao.RegistroTomaDao
import com.cysalix.app.data.db.dao.TomaDao
import com.cysalix.app.data.db.entity.RegistroTomaEntity
import com.cysalix.app.service.AlarmReceiver
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

class TomaAlarmScheduler(
    val tomaDao: TomaDao,
    private val registroTomaDao: RegistroTomaDao,
    private val medicamentoDao: MedicamentoDao,
    private val personaDao: PersonaDao
) {
    /**
     * HH is the 24-hour clock and is zero-padded, so 8:05 PM is stored as 20:05.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    suspend fun markTaken(tomaId: Int) {
        // LocalDate.toString gives ISO yyyy-MM-dd, which is the date key used by the lookup below.
        val today = LocalDate.now().toString()
        val nowTime = LocalTime.now().format(timeFormatter)
        // Updating an existing row keeps one record per dose and day. A second call on the same
        // day overwrites horaReal with the later time.
        val existing = registroTomaDao.getByTomaYFecha(tomaId, today)
        if (existing != null) {
            registroTomaDao.update(existing.copy(tomada = true, horaReal = nowTime))
        } else {
            registroTomaDao.insert(
                RegistroTomaEntity(tomaId = tomaId, fecha = today, tomada = true, horaReal = nowTime)
            )
        }
    }

    suspend fun scheduleAlarm(context: Context, tomaId: Int) {
        val toma = tomaDao.getById(tomaId) ?: return
        if (!toma.alarmaActiva) return

        val medicamento = medicamentoDao.getById(toma.medicamentoId) ?: return
        val persona = personaDao.getById(medicamento.personaId) ?: return

        // The end date is inclusive. A start day D with a duration of 3 gives D+2. It is null when
        // either field is null.
        val endDate: String? = medicamento.fechaInicio?.let { fi ->
            medicamento.duracionDias?.let { dur ->
                LocalDate.parse(fi).plusDays((dur - 1).toLong()).toString()
            }
        }

        val tomaId = toma.id

        val medNombre = medicamento.nombre
        val cantidad = medicamento.cantidad
        val personaNombre = persona.nombre
        val hora = toma.hora
        val diasList = toma.diasList()

        // A value of 0 means no alarm is set. It stays 0 when diasList is empty, hora is
        // malformed, or no day matches.
        var alarmMillis: Long = 0
        if (diasList.isNotEmpty()) {
            // "07:30" gives h=7 and min=30. Any parts after the second are ignored.
            val parts = hora.split(":")
            if (parts.size >= 2) {
                val h = parts[0].toIntOrNull()
                val min = parts[1].toIntOrNull()
                if (h != null && min != null) {
                    val endLocalDate = endDate?.let {
                        try {
                            LocalDate.parse(it)
                        } catch (_: Throwable) {
                            null
                        }
                    }
                    // Find the next matching day within the next 8 days, stopping past the end date
                    val now = Calendar.getInstance()
                    // The range 0..7 covers today plus seven days, so the same weekday next week
                    // is still reached. For a Monday-only 08:00 dose checked on Monday at 09:00,
                    // i=0 is in the past and i=7 matches.
                    for (i in 0..7) {
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.DATE, i)
                        cal.set(Calendar.HOUR_OF_DAY, h)
                        cal.set(Calendar.MINUTE, min)
                        cal.set(Calendar.SECOND, 0)
                        cal.set(Calendar.MILLISECOND, 0)
                        // Calendar numbers DAY_OF_WEEK from 1 (Sunday) to 7 (Saturday), so
                        // diasList must use that numbering.
                        if (cal.timeInMillis > now.timeInMillis && diasList.contains(cal.get(Calendar.DAY_OF_WEEK))) {
                            if (endLocalDate != null) {
                                // Calendar MONTH is zero-based, hence the +1.
                                val calDate = LocalDate.of(
                                    cal.get(Calendar.YEAR),
                                    cal.get(Calendar.MONTH) + 1,
                                    cal.get(Calendar.DATE)
                                )
                                // Days are tried in ascending order, so the first matching day
                                // past the end means no later day can qualify either.
                                if (calDate.isAfter(endLocalDate)) break
                            }
                            alarmMillis = cal.timeInMillis
                            break
                        }
                    }
                }
            }
        }

        if (alarmMillis > 0) {
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java).apply {
                putExtra("toma_id", tomaId)
                putExtra("med_nombre", medNombre)
                putExtra("cantidad", cantidad)
                putExtra("persona_nombre", personaNombre)
                putExtra("hora", hora)
                putExtra("dias", diasList.joinToString(","))
            }
            // Using tomaId as the request code with FLAG_UPDATE_CURRENT means rescheduling a dose
            // replaces its earlier pending alarm and extras, while different doses stay separate.
            val pendingIntent = PendingIntent.getBroadcast(
                context, tomaId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // From API 31, if exact alarms are not allowed, the alarm is set inexact instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmMgr.canScheduleExactAlarms()) {
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmMillis, pendingIntent)
                } else {
                    alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmMillis, pendingIntent)
                }
            } else {
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmMillis, pendingIntent)
            }
        }
    }

    suspend fun scheduleAll(context: Context) {
        // scheduleAlarm repeats the alarmaActiva check and the lookups for each dose.
        val tomas = tomaDao.getAllActive()
        for (toma in tomas) {
            scheduleAlarm(context, toma.id)
        }
    }
}

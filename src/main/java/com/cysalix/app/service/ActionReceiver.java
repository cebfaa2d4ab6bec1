/*
 * Handles the two buttons on a reminder notification, keyed by the action string and the toma_id
 * extra. A broadcast whose toma_id is missing or -1, or whose action is unknown, does nothing.
 * ACTION_TOMADA hands the work to a DoseAlarmSync coroutine on the IO dispatcher and dismisses the
 * notification. ACTION_POSPONER dismisses the notification and schedules the same reminder to
 * reach AlarmReceiver again ten minutes later.
 */
package com.cysalix.app.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.DoseAlarmSync;
import unnamed.NotificationHelper;

public final class ActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        int tomaIdExtra = intent.getIntExtra("toma_id", -1);
        Integer tomaId = tomaIdExtra != -1 ? Integer.valueOf(tomaIdExtra) : null;
        if (tomaId != null) {
            int id = tomaId.intValue();
            String action = intent.getAction();
            if (action != null) {
                // The hash only narrows the choice; equals confirms the exact action, and a hash
                // match with a different string falls through to return.
                switch (action.hashCode()) {
                    case -1892192860:
                        if (action.equals("com.cysalix.app.ACTION_TOMADA")) {
                            // goAsync keeps the broadcast alive after onReceive returns; the
                            // PendingResult is handed to DoseAlarmSync together with the context
                            // and id.
                            BroadcastReceiver.PendingResult pendingResult = goAsync();
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new DoseAlarmSync(context, id, pendingResult).run(c));
                            // Cancelling runs right away on the receiver's thread, without waiting
                            // for the coroutine. It uses the toma id as the notification id, the
                            // same id AlarmReceiver posts under.
                            new NotificationHelper(context).notificationManager.cancel(null, id);
                            return;
                        }
                        return;
                    case 178491136:
                        if (action.equals("com.cysalix.app.ACTION_POSPONER")) {
                            new NotificationHelper(context).notificationManager.cancel(null, id);
                            // Missing extras become empty strings. The snoozed alarm therefore
                            // always carries a non-null med_nombre, so AlarmReceiver, which drops
                            // alarms without one, still posts it.
                            String medNombre = intent.getStringExtra("med_nombre");
                            if (medNombre == null) {
                                medNombre = "";
                            }
                            String cantidad = intent.getStringExtra("cantidad");
                            if (cantidad == null) {
                                cantidad = "";
                            }
                            String personaNombre = intent.getStringExtra("persona_nombre");
                            if (personaNombre == null) {
                                personaNombre = "";
                            }
                            String hora = intent.getStringExtra("hora");
                            if (hora == null) {
                                hora = "";
                            }
                            String diasStr = intent.getStringExtra("dias");
                            if (diasStr == null) {
                                diasStr = "";
                            }
                            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            // 600000 ms is 10 × 60 × 1000, so the alarm fires ten minutes after
                            // the tap, measured on the wall clock.
                            long tenMinutesMs = System.currentTimeMillis() + 600000L;
                            // Days are reparsed rather than copied. For example, " 1, 3,x,5"
                            // splits into four parts and trims to 1, 3, x and 5; x is dropped
                            // because it is not a number, and the rest is re-joined below as
                            // "1,3,5". The -1 limit in joinToString means the result is never
                            // truncated.
                            List<String> dayParts = StringsKt.split(diasStr, new String[]{","}, false, 0);
                            List<Integer> dias = new ArrayList<>();
                            for (String part : dayParts) {
                                Integer day = StringsKt.toIntOrNull(StringsKt.trim(part).toString());
                                if (day != null) {
                                    dias.add(day);
                                }
                            }
                            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                            alarmIntent.putExtra("toma_id", id);
                            alarmIntent.putExtra("med_nombre", medNombre);
                            alarmIntent.putExtra("cantidad", cantidad);
                            alarmIntent.putExtra("persona_nombre", personaNombre);
                            alarmIntent.putExtra("hora", hora);
                            alarmIntent.putExtra("dias", CollectionsKt.joinToString(dias, ",", "", "", -1, "...", null));
                            // The request code is the toma id and the target is AlarmReceiver, so
                            // FLAG_UPDATE_CURRENT updates the extras of a matching pending intent
                            // instead of making a second one. Setting an alarm with that same
                            // intent replaces the earlier one, so repeated snoozes of one toma
                            // keep a single pending alarm.
                            PendingIntent pi = PendingIntent.getBroadcast(context, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // From API 31, exact alarms need the user's grant and the call
                                // would throw without it. Without the grant the snooze alarm is
                                // set inexact, so the cancelled reminder still comes back.
                                if (!alarmManager.canScheduleExactAlarms()) {
                                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tenMinutesMs, pi);
                                    return;
                                }
                            }
                            // RTC_WAKEUP wakes the device at that wall-clock time, and the
                            // AllowWhileIdle variant lets the alarm fire during Doze.
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tenMinutesMs, pi);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }
}

/*
 * Robolectric tests of the reminder flow. They cover scheduling a toma's alarm, the notification
 * posted when it fires, the taken and snooze actions, rescheduling after boot, and the
 * notification channel. Helpers insert a persona, medicine and toma through the DAOs, running each
 * suspend call to completion with runBlocking. alarms selects the shadow AlarmManager's alarms
 * whose intent carries a given toma_id. post broadcasts straight to AlarmReceiver and idles the
 * main looper so the notification exists before it is read. waitFor polls for work that finishes
 * off the main looper.
 */
package com.cysalix.app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;

import com.cysalix.app.CysaLixApp;
import com.cysalix.app.MainActivity;
import com.cysalix.app.R;
import com.cysalix.app.data.db.AppDatabase;
import com.cysalix.app.data.db.entity.*;

import java.time.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private static final String ALL = "1,2,3,4,5,6,7";
    private final CysaLixApp app = (CysaLixApp) RuntimeEnvironment.getApplication();
    private final AppDatabase db = app.getDatabase();
    private final AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Calendar weekdays run from 1 for Sunday to 7 for Saturday, the numbering the tomas' dias
     * use.
     */
    private final String today = "" + Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

    @Before
    public void allowExact() {
        // Each test starts with exact alarms allowed. The tests that turn them off then check that
        // an alarm is still set.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> step) throws Exception {
        // runBlocking drives the lambda's suspend call to completion on this thread. The lambda
        // gets the scope and the continuation, and passes the continuation as the DAO's last
        // argument.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, step);
    }

    private int med(String fechaInicio, Integer dias) throws Exception {
        long p = this.<Long>await((s, c) -> db.personaDao().insert(new PersonaEntity(0, "Ana"), c));
        // Each call also inserts a new persona named Ana, so two med calls make two personas.
        return this.<Long>await((s, c) -> db.medicamentoDao().insert(new MedicamentoEntity(0, (int) p, "Ibu", null, "1 pastilla", null, fechaInicio, dias), c)).intValue();
    }

    private int toma(int med, String hora, String dias, boolean activa) throws Exception {
        return this.<Long>await((s, c) -> db.tomaDao().insert(new TomaEntity(0, med, hora, dias, activa), c)).intValue();
    }

    private void schedule(int id) throws Exception {
        await((s, c) -> app.getRepository().scheduleAlarm(app, id, c));
    }

    private List<ScheduledAlarm> alarms(int tomaId) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
            if (shadowOf(a.operation).getSavedIntent().getIntExtra("toma_id", -1) == tomaId) found.add(a);
        return found;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Polls up to 400 times, 25 ms apart, about 10 seconds in all. It idles the main looper
        // after each sleep so work posted there runs.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++, idle()) Thread.sleep(25);
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long todayAt(int h, int m, int plusDays) {
        // Returns epoch milliseconds for h:m, plusDays days from today, in the default zone. For
        // example, todayAt(0, 0, 7) is midnight a week ahead.
        return LocalDate.now().plusDays(plusDays).atTime(h, m).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Notification post(int id) {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("toma_id", id).putExtra("med_nombre", "Ibu")
                .putExtra("cantidad", "1 pastilla").putExtra("persona_nombre", "Ana"));
        idle();
        // Looks the notification up by id; these tests expect it to be posted under the toma's id.
        return shadowOf(nm).getNotification(id);
    }

    @Test
    public void schedulesNextAlarm() throws Exception {
        int med = med(null, null);
        // passed, at 00:00 today, is already over; coming, at 23:59, is usually still ahead.
        int passed = toma(med, "00:00", today, true), coming = toma(med, "23:59", today, true);
        int ended = toma(med(LocalDate.now().minusDays(3).toString(), 3), "23:59", ALL, true);
        // none holds tomas that must get no alarm: a course whose 3 days ended yesterday, a
        // disabled alarm, empty dias, and an hour written as 8h.
        int[] none = {ended, toma(med, "23:59", today, false), toma(med, "23:59", "", true), toma(med, "8h", today, true)};
        schedule(passed);
        schedule(coming);
        // Scheduling the same toma twice must leave a single alarm, which is checked below.
        schedule(coming);
        for (int id : none) schedule(id);
        // 00:00 has passed and today is the toma's only day, so the next trigger is the same
        // weekday a week later.
        assertEquals(todayAt(0, 0, 7), alarms(passed).get(0).triggerAtTime);
        long tonight = todayAt(23, 59, 0);
        assertEquals(1, alarms(coming).size());
        ScheduledAlarm alarm = alarms(coming).get(0);
        // The expected time is 23:59 tonight if that is still ahead when checked, otherwise a week
        // later.
        assertEquals(tonight > System.currentTimeMillis() ? tonight : todayAt(23, 59, 7), alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's intent carries the medicine, amount, persona, hour and days taken from the
        // database.
        assertEquals("Ibu|1 pastilla|Ana|23:59|" + today, sent.getStringExtra("med_nombre") + "|" + sent.getStringExtra("cantidad") + "|"
                + sent.getStringExtra("persona_nombre") + "|" + sent.getStringExtra("hora") + "|" + sent.getStringExtra("dias"));
        for (int id : none) assertTrue(alarms(id).isEmpty());
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        int notAllowed = toma(med, "23:59", ALL, true);
        schedule(notAllowed);
        // With exact alarms refused, the toma still gets one alarm.
        assertEquals(1, alarms(notAllowed).size());
    }

    @Test
    public void firedAlarmPostsReminder() throws Exception {
        int id = toma(med(null, null), "23:59", ALL, true);
        schedule(id);
        shadowOf(am).fireAlarm(alarms(id).get(0));
        idle();
        Notification n = shadowOf(nm).getNotification(id);
        assertEquals("Ana — Ibu", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Hora de tomar 1 pastilla", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("medi_recordatorio", n.getChannelId());
        assertEquals(R.drawable.ic_pill, n.getSmallIcon().getResId());
        assertEquals(Notification.PRIORITY_HIGH, n.priority);
        // Auto-cancel is off, so tapping the notification does not dismiss it.
        assertEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Tomado ✓", n.actions[0].title);
        assertEquals("Posponer 10 min", n.actions[1].title);
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("toma_id", 99));
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("med_nombre", "X"));
        idle();
        // Neither a broadcast without med_nombre nor one without toma_id posts anything, so only
        // the one reminder remains.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void takenRecordsAndReschedules() throws Exception {
        int id = toma(med(null, null), "23:59", ALL, true);
        // Sending the first action's intent runs the taken path. It finishes off the main looper,
        // so waitFor waits until the toma has an alarm again.
        post(id).actions[0].actionIntent.send();
        waitFor(() -> !alarms(id).isEmpty());
        RegistroTomaEntity row = await((s, c) -> db.registroTomaDao().getByTomaYFecha(id, LocalDate.now().toString(), c));
        assertTrue(row.getTomada());
        // horaReal holds the time of day at which the action ran, within two minutes of now.
        assertTrue(Math.abs(LocalTime.parse(row.getHoraReal()).toSecondOfDay() - LocalTime.now().toSecondOfDay()) < 120);
        assertNull(shadowOf(nm).getNotification(id));
    }

    @Test
    public void takenFinishesWhenAStepThrows() throws Exception {
        // A bare PendingResult stands in for the broadcast. Toma 4242 was never inserted, and the
        // test passes only once the receiver finishes this result.
        BroadcastReceiver.PendingResult result = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        ActionReceiver receiver = new ActionReceiver();
        receiver.setPendingResult(result);
        receiver.onReceive(app, new Intent("com.cysalix.app.ACTION_TOMADA").putExtra("toma_id", 4242));
        waitFor(() -> ((ShadowBroadcastPendingResult) Shadow.extract(result)).getFuture().isDone());
    }

    @Test
    public void snoozeSetsAlarmTenMinutesAhead() throws Exception {
        post(5);
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent("com.cysalix.app.ACTION_POSPONER").setPackage("com.cysalix.app")
                .putExtra("toma_id", 5).putExtra("med_nombre", "Ibu").putExtra("dias", "1, 3,x"));
        // This snooze has no toma_id and must schedule nothing, which the single alarm below
        // confirms.
        app.sendBroadcast(new Intent("com.cysalix.app.ACTION_POSPONER").setPackage("com.cysalix.app").putExtra("dias", "2"));
        idle();
        assertNull(shadowOf(nm).getNotification(5));
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms(5).get(0);
        // The trigger is 600000 ms, ten minutes, after some moment between before and this check.
        assertTrue(alarm.triggerAtTime >= before + 600000 && alarm.triggerAtTime <= System.currentTimeMillis() + 600000);
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("Ibu||1,3", sent.getStringExtra("med_nombre") + "|" + sent.getStringExtra("cantidad") + "|" + sent.getStringExtra("dias"));
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        post(6);
        app.sendBroadcast(new Intent("com.cysalix.app.ACTION_POSPONER").setPackage("com.cysalix.app").putExtra("toma_id", 6));
        idle();
        // Without exact alarm permission, snoozing still sets one alarm for toma 6.
        assertEquals(1, alarms(6).size());
    }

    @Test
    public void bootReschedulesActiveTomas() throws Exception {
        int med = med(null, null);
        int active = toma(med, "23:59", ALL, true), inactive = toma(med, "07:00", ALL, false);
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_LOCKED_BOOT_COMPLETED}) {
            // Cancels every alarm before each boot action, so the wait sees only what that
            // broadcast scheduled.
            for (ScheduledAlarm a : new ArrayList<>(shadowOf(am).getScheduledAlarms())) am.cancel(a.operation);
            app.sendBroadcast(new Intent(action));
            waitFor(() -> !alarms(active).isEmpty());
        }
        // Boot reschedules only tomas whose alarmaActiva is set.
        assertTrue(alarms(inactive).isEmpty());
    }

    @Test
    public void appCreatesChannel() {
        // The channel exists before any reminder is sent, so the application's start must have
        // created it.
        NotificationChannel channel = nm.getNotificationChannel("medi_recordatorio");
        assertEquals("Recordatorio de medicamentos", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertTrue(channel.shouldVibrate());
    }
}

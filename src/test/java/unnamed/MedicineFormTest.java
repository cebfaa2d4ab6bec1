/*
 * Drives the medicine form of a freshly set-up MainActivity under Robolectric, finding views by
 * hint, text or content description and clicking and typing on them as a user would. Saved rows
 * are read back from the application's database with runBlocking, and alarms are read from
 * Robolectric's shadow AlarmManager. Saves show up only some time after the click, so checks on
 * them go through await, which idles the main looper and polls. schedule answers the time picker
 * and then the days dialog, and started drains the intents the form launches for a result.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;
import com.cysalix.app.CysaLixApp;
import com.cysalix.app.MainActivity;
import com.cysalix.app.data.db.AppDatabase;
import com.cysalix.app.data.db.entity.*;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** The medicine form as MainActivity shows it, used as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class MedicineFormTest {
    /**
     * Permission the camera test expects the form to request, and grants before it reports the
     * result.
     */
    static final String CAMERA = "android.permission.CAMERA";
    ActivityController<MainActivity> started;
    Activity a;
    AppDatabase db;

    /**
     * Condition polled by await; an exception it throws ends the test.
     */
    interface Check { boolean ok() throws Exception; }

    // The app is made before @Before: it must not find another test's database.
    @BeforeClass @AfterClass
    public static void fresh() { AppDatabase.instance = null; }

    /**
     * Also runs after each test, so the next test's application does not reuse this test's
     * database.
     */
    @After
    public void end() { fresh(); }

    @Before
    public void start() {
        // Lets the shadow alarm manager accept exact alarms, so schedules saved with an alarm can
        // appear in alarms().
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        started = Robolectric.buildActivity(MainActivity.class).setup();
        a = started.get();
        db = ((CysaLixApp) a.getApplication()).getDatabase();
    }

    /**
     * Runs the tasks queued on the main looper, so a click or text change, and the UI updates it
     * causes, are done before the next step.
     */
    void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Runs up to 500 rounds of idle, check and a 10 ms sleep, about five seconds in all, before
     * failing with "timed out".
     */
    void await(Check c) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (c.ok()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    <T> T run(Function2<Object, Object, Object> f) throws Exception {
        // f receives the coroutine scope and the continuation, which each lambda hands to a
        // suspend DAO call; the result is cast unchecked to the caller's type.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, f);
    }

    /**
     * Row 1 is the first medicine saved in the test's fresh database; this gives null before any
     * save.
     */
    MedicamentoEntity med() throws Exception { return run((s, c) -> db.medicamentoDao().getById(1, (Continuation) c)); }

    /**
     * The first list the flow emits, which is medicine 1's current schedules.
     */
    List<TomaEntity> tomas() throws Exception { return run((s, c) -> FlowKt.first(db.tomaDao().getByMedicamento(1), (Continuation) c)); }

    List<ShadowAlarmManager.ScheduledAlarm> alarms() { return shadowOf((AlarmManager) a.getSystemService(Activity.ALARM_SERVICE)).getScheduledAlarms(); }

    /**
     * Adds v and then its descendants depth first, with each parent before its children.
     */
    List<View> views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * An EditText is matched by its hint, not its text, so it can still be found after typing.
     * Hidden views are skipped, so assertNull can tell that a field is gone. A missing description
     * compares as "null".
     */
    View find(String s) {
        for (View v : views(a.getWindow().getDecorView(), new ArrayList<>()))
            if (v.isShown() && (s.equals(String.valueOf(v.getContentDescription())) || v instanceof TextView
                    && s.equals((v instanceof EditText ? ((EditText) v).getHint() : ((TextView) v).getText()) + ""))) return v;
        return null;
    }

    /**
     * Uses an exact class match in tree order, hidden views included, so texts(Button.class)
     * leaves out the Switch subclass; an EditText gives its hint.
     */
    String texts(Class<?> type) {
        List<String> out = new ArrayList<>();
        for (View v : views(a.getWindow().getDecorView(), new ArrayList<>()))
            if (v.getClass() == type) out.add(type == EditText.class ? ((EditText) v).getHint() + "" : ((TextView) v).getText() + "");
        return out.toString();
    }

    void type(String field, String text) { ((EditText) find(field)).setText(text); idle(); }

    void click(String button) { click(find(button)); }

    void click(View v) { v.performClick(); idle(); }

    /** Answers the schedule dialogs: hour, days toggled (Sunday 0), alarm (null: cancel). */
    void schedule(String button, int h, int m, Boolean alarm, int... days) throws Exception {
        click(button);
        await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        t.updateTime(h, m);
        click(t.getButton(Dialog.BUTTON_POSITIVE));
        // The days dialog that follows the confirmed time.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling here stores nothing, as the 07:00 case in addingSchedules shows.
        if (alarm == null) { d.cancel(); return; }
        // Sunday is 0. Toggling 1 and 4 selects Monday and Thursday, stored as "2,5", so stored
        // days count from 1.
        for (int i : days) shadowOf(d).clickOnItem(i);
        ((CheckBox) shadowOf(d).getView()).setChecked(alarm);
        click(d.getButton(Dialog.BUTTON_POSITIVE));
    }

    @Test
    public void formSavesAMedicineAndLaterUpdatesIt() throws Exception {
        assertEquals("[Nombre, Cantidad, Notas]", texts(EditText.class));
        assertEquals("[Tomar foto, Galería, Agregar horario, Guardar]", texts(Button.class));
        assertFalse(find("Guardar").isEnabled() || find("Agregar horario").isEnabled());
        assertNotNull(find("Completa el nombre y la cantidad para agregar horarios."));
        type("Nombre", "Ibuprofeno");
        assertFalse(find("Guardar").isEnabled() || find("Agregar horario").isEnabled());
        type("Cantidad", "1 comprimido");
        // Both buttons turn on only when name and quantity are both filled.
        assertTrue(find("Guardar").isEnabled() && find("Agregar horario").isEnabled());
        assertNotNull(find("Sin horarios configurados."));
        type("Notas", "Con comida");
        // The first Switch in the tree shows or hides the treatment-days field.
        Switch limited = (Switch) views(a.getWindow().getDecorView(), new ArrayList<>()).stream().filter(v -> v instanceof Switch).findFirst().get();
        click(limited);
        assertNotNull(find("Días de tratamiento"));
        click(limited);
        assertNull(find("Días de tratamiento"));
        click(limited);
        type("Días de tratamiento", "5");
        click("Guardar");
        await(() -> med() != null);
        // The expected row has no photo, today's date as LocalDate.toString writes it, and the 5
        // days typed above.
        assertEquals(new MedicamentoEntity(1, 1, "Ibuprofeno", null, "1 comprimido", "Con comida", LocalDate.now().toString(), 5), med());
        type("Cantidad", "2 comprimidos");
        click("Guardar");
        // A second save updates the row; waiting on the new quantity shows that the update landed.
        await(() -> med().getCantidad().equals("2 comprimidos"));
        // A rotation keeps the form, and its next save updates the same row.
        a = started.recreate().get();
        assertEquals("Ibuprofeno 2 comprimidos", ((EditText) find("Nombre")).getText() + " " + ((EditText) find("Cantidad")).getText());
        type("Notas", "Sin comida");
        click("Guardar");
        await(() -> med().getNotas().equals("Sin comida"));
        assertEquals(new MedicamentoEntity(1, 1, "Ibuprofeno", null, "2 comprimidos", "Sin comida", LocalDate.now().toString(), 5), med());
        // Three saves leave one row for getByPersona(1).
        assertEquals(1, ((List) run((s, c) -> FlowKt.first(db.medicamentoDao().getByPersona(1), (Continuation) c))).size());
        // A name that is a lone space counts as empty.
        type("Nombre", " ");
        assertFalse(find("Guardar").isEnabled());
    }

    /**
     * The i-th alarm's trigger time as HH:mm in the default time zone, e.g. "08:30".
     */
    String time(int i) { return new SimpleDateFormat("HH:mm").format(alarms().get(i).triggerAtTime); }

    /**
     * A 320 by 480 dp screen, so the save button starts out below the visible part of the form.
     */
    @Test @Config(qualifiers = "w320dp-h480dp")
    public void addingSchedulesStoresTomasAndTheirAlarms() throws Exception {
        type("Nombre", "Ibuprofeno");
        type("Cantidad", "1");
        schedule("Agregar horario", 7, 0, null);
        // Monday and Thursday with an alarm are stored as "2,5" and true, with one alarm at 08:30.
        schedule("Agregar horario", 8, 30, true, 1, 4);
        await(() -> tomas().size() == 1);
        assertEquals(new TomaEntity(1, 1, "08:30", "2,5", true), tomas().get(0));
        assertEquals("08:30", time(0));
        // All days with the alarm off are stored as "1,2,3,4,5,6,7"; no alarm is added, so the
        // alarm count stays at 1.
        schedule("Agregar horario", 21, 0, false, 0, 1, 2, 3, 4, 5, 6);
        // Each row shows the time, two spaces, and then the day names from Sunday on.
        await(() -> tomas().size() == 2 && find("21:00  Domingo, Lunes, Martes, Miércoles, Jueves, Viernes, Sábado") != null);
        assertEquals(new TomaEntity(2, 1, "21:00", "1,2,3,4,5,6,7", false), tomas().get(1));
        assertNotNull(find("08:30  Lunes, Jueves"));
        assertEquals(1, alarms().size());
        // "Guardar", below the small screen, comes on it as the form scrolls.
        type("Notas", "Con comida");
        View save = find("Guardar");
        ScrollView form = (ScrollView) views(a.getWindow().getDecorView(), new ArrayList<>()).stream().filter(v -> v instanceof ScrollView).findFirst().get();
        // Returns false while the button lies outside the visible screen.
        assertFalse(save.getGlobalVisibleRect(new Rect()));
        form.fullScroll(View.FOCUS_DOWN);
        idle();
        assertTrue(save.getGlobalVisibleRect(new Rect()));
        click(save);
        await(() -> med().getNotas().equals("Con comida"));
    }

    @Test
    public void editingAndRemovingAScheduleMovesAndCancelsItsAlarm() throws Exception {
        type("Nombre", "Ibuprofeno");
        type("Cantidad", "1");
        schedule("Agregar horario", 8, 30, true, 1, 4);
        await(() -> find("Editar") != null);
        // No day is toggled, so the dialog keeps Monday and Thursday and only the time changes.
        schedule("Editar", 9, 15, true);
        await(() -> find("09:15  Lunes, Jueves") != null);
        // The id is still 1, and the one alarm has moved to 09:15 rather than a second alarm being
        // added.
        assertEquals(List.of(new TomaEntity(1, 1, "09:15", "2,5", true)), tomas());
        assertEquals(1, alarms().size());
        assertEquals("09:15", time(0));
        click("Eliminar");
        await(() -> tomas().isEmpty() && find("Sin horarios configurados.") != null);
        // Removing the schedule cancels its alarm too.
        assertTrue(alarms().isEmpty());
    }

    /** The next activity started for a result, permission requests left out. */
    Intent started() {
        // Robolectric records permission requests as started activities too, so they are skipped.
        // Each call consumes what it reads and gives null once the queue is empty.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; )
            if (!r.intent.getAction().endsWith("REQUEST_PERMISSIONS")) return r.intent;
        return null;
    }

    View photo() { return find("Foto del medicamento"); }

    /** The photo's placeholder: an icon with no description. */
    boolean placeholder() {
        return views(a.getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(v -> v instanceof ImageView && v.isShown() && v.getContentDescription() == null);
    }

    @Test
    public void cameraAsksForThePermissionAndItsPhotoIsShownAndSaved() throws Exception {
        click("Tomar foto");
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.PermissionsRequest r = sa.getLastRequestedPermission();
        assertArrayEquals(new String[] {CAMERA}, r.requestedPermissions);
        // Nothing is launched before the permission is granted.
        assertNull(started());
        shadowOf(a.getApplication()).grantPermissions(CAMERA);
        // 0 is PackageManager.PERMISSION_GRANTED.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {0});
        Intent shot = started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        sa.receiveResult(shot, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(photo() == null && placeholder());
        click("Tomar foto");
        shot = started();
        // Where the capture must write: the EXTRA_OUTPUT uri's path under the files directory.
        File out = new File(a.getFilesDir(), ((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes one byte there through the content resolver, so the output file exists when the
        // result arrives.
        try (OutputStream o = a.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            o.write(1);
        }
        sa.receiveResult(shot, Activity.RESULT_OK, null);
        idle();
        assertTrue(photo() != null && !placeholder());
        type("Nombre", "Ibuprofeno");
        type("Cantidad", "1");
        click("Guardar");
        await(() -> med() != null);
        assertEquals(out.getPath(), med().getFotoPath());
    }

    @Test
    public void galleryPhotoIsCopiedAndShownUntilItsFileIsDeleted() throws Exception {
        click("Galería");
        ShadowActivity sa = shadowOf(a);
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver serves these two bytes for the picked uri.
        shadowOf(a.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[] {4, 2}));
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        await(() -> photo() != null);
        // The picked image is copied, byte for byte, into the fotos folder under the files
        // directory.
        File[] copies = new File(a.getFilesDir(), "fotos").listFiles();
        assertArrayEquals(new byte[] {4, 2}, Files.readAllBytes(copies[0].toPath()));
        // Once the copy is deleted, the next change that redraws the form replaces the photo with
        // the placeholder.
        copies[0].delete();
        type("Nombre", "Ibuprofeno");
        assertTrue(photo() == null && placeholder());
    }
}

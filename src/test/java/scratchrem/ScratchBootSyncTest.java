package scratchrem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import com.cysalix.app.CysaLixApp;
import com.cysalix.app.data.db.entity.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import unnamed.BootSync;

@RunWith(RobolectricTestRunner.class)
public class ScratchBootSyncTest {
    @Test
    public void resumes() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        CysaLixApp app = (CysaLixApp) RuntimeEnvironment.getApplication();
        long p = BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> app.getDatabase().personaDao().insert(new PersonaEntity(0, "A"), c));
        long m = BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> app.getDatabase().medicamentoDao().insert(new MedicamentoEntity(0, (int) p, "M", null, "1", null, null, null), c));
        BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> app.getDatabase().tomaDao().insert(new TomaEntity(0, (int) m, "23:59", "1,2,3,4,5,6,7", true), c));
        BroadcastReceiver.PendingResult result = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        BootSync sync = new BootSync(app, result, null, 6);
        Object r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, sync);
        System.out.println("RESULT " + r);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        assertTrue(((ShadowBroadcastPendingResult) Shadow.extract(result)).getFuture().isDone());
    }
}

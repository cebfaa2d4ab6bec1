import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import com.cysalix.app.CysaLixApp;
import com.cysalix.app.MainActivity;
import com.cysalix.app.data.db.AppDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (no test: it asserts nothing): Robolectric creates the app from the manifest, starts
 * MainActivity as Android does, and this prints what the screen shows, in view-tree order.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app seeds its database in the background: wait for its persona, 5 s at most.
        AppDatabase db = ((CysaLixApp) activity.getApplication()).getDatabase();
        for (int i = 0; i < 100 && (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.personaDao().count((Continuation) c)) == 0; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.findViewById(android.R.id.content));
    }

    static void print(View view) {
        if (view instanceof Switch) {
            System.out.println("switch  " + (((Switch) view).isChecked() ? "on" : "off"));
        } else if (view instanceof EditText) {
            System.out.println("field   \"" + ((EditText) view).getHint() + "\": \"" + ((EditText) view).getText() + "\"");
        } else if (view instanceof Button) {
            System.out.println("button  [" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView) {
            System.out.println("text    " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}

package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for AndroidX activity's ComponentActivity: an Activity that is its own lifecycle,
 * view-model-store and saved-state-registry owner (MainActivity tags the decor view with it), and
 * whose launchers start a request with a code of their own and hand its result back. Its view
 * models, kept by class, pass to the activity recreated after a configuration change.
 */
public class ComponentActivity extends Activity {
    private static final int FIRST_CODE = 1000;
    private final List<Object> handlers = new ArrayList<>();
    private Map<Class<?>, Object> viewModels;

    /** The view model of the class that this activity, or the one it replaces, keeps; else create's, kept from now on. */
    public Object viewModel(Class<?> type, Function0<Object> create) {
        if (viewModels == null) {
            Object last = getLastNonConfigurationInstance();
            viewModels = last != null ? (Map<Class<?>, Object>) last : new HashMap<>();
        }
        return viewModels.computeIfAbsent(type, key -> create.invoke());
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModels;
    }

    /** launch(input) starts the Intent made from input; its result goes to onResult(resultCode, data). */
    public WritableState registerForActivityResult(Function1<Object, Intent> intentFor, Function2<Integer, Intent, Unit> onResult) {
        int code = FIRST_CODE + handlers.size();
        handlers.add(onResult);
        return input -> startActivityForResult(intentFor.invoke(input), code);
    }

    /** launch(permission) asks for it unless it is granted; onResult gets whether it is. */
    public WritableState registerForPermission(Function1<Boolean, Unit> onResult) {
        int code = FIRST_CODE + handlers.size();
        handlers.add(onResult);
        return permission -> {
            if (checkSelfPermission((String) permission) == PackageManager.PERMISSION_GRANTED) {
                onResult.invoke(true);
            } else {
                requestPermissions(new String[] {(String) permission}, code);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object handler = handler(requestCode);
        if (handler instanceof Function2) {
            ((Function2<Integer, Intent, Unit>) handler).invoke(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object handler = handler(requestCode);
        if (handler instanceof Function1) {
            ((Function1<Boolean, Unit>) handler).invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    private Object handler(int requestCode) {
        int index = requestCode - FIRST_CODE;
        return index >= 0 && index < handlers.size() ? handlers.get(index) : null;
    }
}

package unnamed;

import android.content.Context;
import android.os.Process;

/** Stand-in for AndroidX core's ContextCompat.checkSelfPermission and ObjectsCompat.equals. */
public final class CompatUtils {
    /**
     * Calls Context directly, without the non-null check that ContextCompat makes on permission.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean stringEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

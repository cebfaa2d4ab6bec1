package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AndroidX core's side-channel manager: no listener service is bound here, so message
 * 0 posts its NotifyTask through the NotificationManager.
 */
public final class SideChannelManager {
    public final Handler handler;

    public SideChannelManager(android.content.Context context) {
        NotificationHelper helper = new NotificationHelper(context);
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what != 0) return false;
            NotifyTask task = (NotifyTask) msg.obj;
            helper.notificationManager.notify(null, task.id, task.notification);
            return true;
        });
    }
}

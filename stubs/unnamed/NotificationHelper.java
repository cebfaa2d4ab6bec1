package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for AndroidX core's NotificationManagerCompat: the platform manager and the side channel. */
public final class NotificationHelper {
    public static final Object sideChannelLock = new Object();
    public static SideChannelManager sideChannelManager;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

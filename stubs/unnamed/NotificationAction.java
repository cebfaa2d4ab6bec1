package unnamed;

import android.app.PendingIntent;

/** Stand-in for AndroidX core's NotificationCompat.Action: a title and the intent it sends. */
public final class NotificationAction {
    public final CharSequence title;
    public final PendingIntent actionIntent;

    public NotificationAction(CharSequence title, PendingIntent actionIntent) {
        this.title = title;
        this.actionIntent = actionIntent;
    }
}

package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * Stand-in for AndroidX core's NotificationCompatBuilder: copies what the compat builder holds
 * into a platform Notification.Builder.
 */
public final class NotificationBuilderHolder {
    public final Notification.Builder platformBuilder;

    public NotificationBuilderHolder(NotificationCompatBuilder b) {
        Notification n = b.notification;
        // Unlike AndroidX's builder, only these fields and the actions are copied; invisible
        // actions, persons and people are dropped.
        platformBuilder = new Notification.Builder(b.context, b.channelId)
                .setWhen(n.when)
                .setShowWhen(b.showWhen)
                .setSmallIcon(n.icon)
                .setContentTitle(b.contentTitle)
                .setContentText(b.contentText)
                .setContentIntent(b.contentIntent)
                .setPriority(b.priority)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setAllowSystemGeneratedContextualActions(b.allowContextualActions);
        for (NotificationAction a : b.actions) {
            platformBuilder.addAction(new Notification.Action.Builder((Icon) null, a.title, a.actionIntent).build());
        }
    }
}

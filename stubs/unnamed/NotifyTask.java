package unnamed;

import android.app.Notification;

/** Stand-in for AndroidX core's side-channel NotifyTask: one notification to post. */
public final class NotifyTask {
    public final int id;
    public final Notification notification;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.id = id;
        this.notification = notification;
    }
}

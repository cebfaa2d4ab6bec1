package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

/** Stand-in for AndroidX core's NotificationCompat.Builder: the fields that AlarmReceiver sets. */
public final class NotificationCompatBuilder {
    public Context context;
    public String channelId;
    public Notification notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public boolean showWhen;
    public boolean allowContextualActions;
    /**
     * Unlike AndroidX's builder, which creates these lists itself, they start null here.
     */
    public ArrayList<NotificationAction> actions;
    public ArrayList<NotificationAction> invisibleActions;
    public ArrayList<Object> persons;
    public ArrayList<String> people;
}

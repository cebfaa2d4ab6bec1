/*
 * Turns a fired reminder alarm into a notification with two action buttons. A broadcast is dropped
 * when toma_id is missing or -1, or when med_nombre is absent; other missing extras become empty
 * strings. It builds three pending intents: a tap that opens MainActivity, and Tomado and
 * Posponer, both aimed at ActionReceiver. It then fills a NotificationCompatBuilder field by
 * field, builds the platform Notification and posts it under the toma id, which ActionReceiver
 * later uses to cancel it.
 */
package com.cysalix.app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.cysalix.app.MainActivity;
import com.cysalix.app.R;

import java.util.ArrayList;

import unnamed.NotificationAction;
import unnamed.NotificationBuilderHolder;
import unnamed.NotificationCompatBuilder;
import unnamed.NotificationHelper;
import unnamed.NotifyTask;
import unnamed.SideChannelManager;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        int tomaIdExtra = intent.getIntExtra("toma_id", -1);
        Integer tomaId = tomaIdExtra != -1 ? Integer.valueOf(tomaIdExtra) : null;
        if (tomaId != null) {
            int id = tomaId.intValue();
            String medNombre = intent.getStringExtra("med_nombre");
            if (medNombre == null) return;
            String cantidad = intent.getStringExtra("cantidad");
            if (cantidad == null) {
                cantidad = "";
            }
            String personaNombre = intent.getStringExtra("persona_nombre");
            if (personaNombre == null) {
                personaNombre = "";
            }
            String hora = intent.getStringExtra("hora");
            if (hora == null) {
                hora = "";
            }
            String dias = intent.getStringExtra("dias");
            if (dias == null) {
                dias = "";
            }

            Intent tapIntent = new Intent(context, MainActivity.class);
            tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each pending intent gets its own request code derived from the toma id: for id 7,
            // the tap uses 7, Tomado uses 71 and Posponer uses 72. This keeps each set of extras
            // apart under FLAG_UPDATE_CURRENT.
            PendingIntent tapPi = PendingIntent.getActivity(context, id, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent tomadaIntent = new Intent(context, ActionReceiver.class);
            tomadaIntent.setAction("com.cysalix.app.ACTION_TOMADA");
            tomadaIntent.putExtra("toma_id", id);
            tomadaIntent.putExtra("hora", hora);
            tomadaIntent.putExtra("dias", dias);
            PendingIntent tomadaPi = PendingIntent.getBroadcast(context, id * 10 + 1, tomadaIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent posponerIntent = new Intent(context, ActionReceiver.class);
            posponerIntent.setAction("com.cysalix.app.ACTION_POSPONER");
            posponerIntent.putExtra("toma_id", id);
            posponerIntent.putExtra("med_nombre", medNombre);
            posponerIntent.putExtra("cantidad", cantidad);
            posponerIntent.putExtra("persona_nombre", personaNombre);
            posponerIntent.putExtra("hora", hora);
            // Posponer repeats every extra so that ActionReceiver can rebuild this same alarm
            // intent for the snooze.
            posponerIntent.putExtra("dias", dias);
            PendingIntent posponerPi = PendingIntent.getBroadcast(context, id * 10 + 2, posponerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The lists and the base Notification are created before any content is set, because
            // the actions and flags below write into them.
            NotificationCompatBuilder builder = new NotificationCompatBuilder();
            ArrayList actions = new ArrayList<>();
            builder.actions = actions;
            builder.invisibleActions = new ArrayList<>();
            builder.persons = new ArrayList<>();
            builder.showWhen = true;
            Notification notification = new Notification();
            builder.notification = notification;
            builder.context = context;
            builder.channelId = "medi_recordatorio";
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            builder.priority = Notification.PRIORITY_DEFAULT;
            builder.people = new ArrayList<>();
            builder.allowContextualActions = true;
            notification.icon = R.drawable.ic_pill;
            // Title and text are capped at 5120 characters
            String title = personaNombre + " — " + medNombre;
            builder.contentTitle = title.length() > 5120 ? title.subSequence(0, 5120) : title;
            String text = "Hora de tomar ".concat(cantidad);
            builder.contentText = text.length() > 5120 ? text.subSequence(0, 5120) : text;
            // Overrides the default priority set above, so build sees high priority, in line with
            // the channel's IMPORTANCE_HIGH.
            builder.priority = Notification.PRIORITY_HIGH;
            builder.contentIntent = tapPi;
            // Not auto-cancelled: it stays until an action is chosen
            notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            // The order of adds fixes the button order: Tomado first, then Posponer 10 min.
            actions.add(new NotificationAction("Tomado ✓", tomadaPi));
            actions.add(new NotificationAction("Posponer 10 min", posponerPi));
            NotificationBuilderHolder holder = new NotificationBuilderHolder(builder);
            Notification builtNotification = holder.platformBuilder.build();
            NotificationHelper helper = new NotificationHelper(context);
            BaseBundle extras = builtNotification.extras;
            // When the built extras ask for the side channel, the notification is queued to a
            // shared SideChannelManager instead of being posted, and any platform notification
            // with this id is cancelled. Otherwise notify posts or replaces the notification under
            // the toma id.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotifyTask task = new NotifyTask(context.getPackageName(), id, builtNotification);
                synchronized (NotificationHelper.sideChannelLock) {
                    // The manager is created only once, under the lock, so concurrent receivers
                    // share one instance. It is built from the application context rather than
                    // this receiver's context.
                    if (NotificationHelper.sideChannelManager == null) {
                        NotificationHelper.sideChannelManager = new SideChannelManager(context.getApplicationContext());
                    }
                    NotificationHelper.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
                }
                helper.notificationManager.cancel(null, id);
                return;
            }
            helper.notificationManager.notify(null, id, builtNotification);
        }
    }
}

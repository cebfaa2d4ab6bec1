/*
 * Application subclass that owns four lazily built app-wide objects and prepares notifications
 * when the process starts. Each Lazy wraps a LazyInitializer given this app and an index from 0 to
 * 3, so nothing is built until its getter first reads it. getDatabase reads the first one and
 * getRepository the fourth. onCreate registers the reminder channel and then starts a
 * DatabaseSeeder coroutine on the IO dispatcher.
 */
package com.cysalix.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.cysalix.app.data.db.AppDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.DatabaseSeeder;
import unnamed.LazyInitializer;
import unnamed.TomaAlarmScheduler;

public final class CysaLixApp extends Application {
    public static final int $stable = 0;
    public final Lazy database$delegate;
    public final Lazy secondaryLazy$delegate;
    public final Lazy thirdLazy$delegate;
    public final Lazy repositoryLazy$delegate;

    public CysaLixApp() {
        this.database$delegate = LazyKt.lazy(new LazyInitializer(this, 0));
        this.secondaryLazy$delegate = LazyKt.lazy(new LazyInitializer(this, 1));
        this.thirdLazy$delegate = LazyKt.lazy(new LazyInitializer(this, 2));
        this.repositoryLazy$delegate = LazyKt.lazy(new LazyInitializer(this, 3));
    }

    public final AppDatabase getDatabase() {
        return (AppDatabase) database$delegate.getValue();
    }

    public final TomaAlarmScheduler getRepository() {
        return (TomaAlarmScheduler) repositoryLazy$delegate.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The channel id must match the channelId that AlarmReceiver sets on each reminder, or
        // those notifications have no channel to post to.
        NotificationChannel channel = new NotificationChannel("medi_recordatorio", "Recordatorio de medicamentos", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Avisos para tomar la medicación");
        channel.enableVibration(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        // Runs off the main thread in a fresh scope that nothing cancels, so onCreate returns
        // before this work finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DatabaseSeeder(this, null, 8));
    }
}

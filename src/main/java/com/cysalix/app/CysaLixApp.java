package com.cysalix.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.cysalix.app.data.db.AppDatabase;

import unnamed.BuildersKt;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeKt;
import unnamed.DatabaseSeeder;
import unnamed.Dispatchers;
import unnamed.IoScheduler;
import unnamed.LazyInitializer;
import unnamed.SynchronizedLazy;
import unnamed.TomaAlarmScheduler;

/**
 * Application object that holds the lazily built database and repository, shared by activities and
 * receivers.
 */
public final class CysaLixApp extends Application {
    public static final int $stable = 0;
    public final SynchronizedLazy database$delegate;
    public final SynchronizedLazy secondaryLazy$delegate;
    public final SynchronizedLazy thirdLazy$delegate;
    public final SynchronizedLazy repositoryLazy$delegate;

    /**
     * Indexes 0 to 3 tell each initializer which object to build. Each one is built at most once,
     * on first use, under a lock.
     */
    public CysaLixApp() {
        this.database$delegate = new SynchronizedLazy(new LazyInitializer(this, 0));
        this.secondaryLazy$delegate = new SynchronizedLazy(new LazyInitializer(this, 1));
        this.thirdLazy$delegate = new SynchronizedLazy(new LazyInitializer(this, 2));
        this.repositoryLazy$delegate = new SynchronizedLazy(new LazyInitializer(this, 3));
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
        // This channel id must match the channelId set in AlarmReceiver, or reminders are posted
        // to a channel that does not exist.
        NotificationChannel channel = new NotificationChannel("medi_recordatorio", "Recordatorio de medicamentos", 4);
        channel.setDescription("Avisos para tomar la medicación");
        channel.enableVibration(true);
        Object systemService = getSystemService("notification");
        ((NotificationManager) systemService).createNotificationChannel(channel);
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        // Seeding runs in the background and onCreate does not wait for it. Early readers may see
        // the database before it finishes.
        BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(IoScheduler.INSTANCE), null, new DatabaseSeeder(this, null, 8), 3);
    }
}

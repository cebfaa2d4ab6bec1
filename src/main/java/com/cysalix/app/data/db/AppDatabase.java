/*
 * Abstract Room database that exposes one accessor per DAO. The static block creates the companion
 * and the 1-to-2 migration once per class load. instance is volatile, so a value written by one
 * thread is seen by every other thread.
 */
package com.cysalix.app.data.db;

import com.cysalix.app.data.db.dao.MedicamentoDao;
import com.cysalix.app.data.db.dao.PersonaDao;
import com.cysalix.app.data.db.dao.RegistroTomaDao;
import com.cysalix.app.data.db.dao.TomaDao;

import unnamed.AppDatabaseCompanion;
import unnamed.Migration1To2;
import unnamed.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabaseCompanion Companion;
    public static final Migration1To2 MIGRATION_1_2;
    public static volatile AppDatabase instance;
    public static final int $stable = 8;

    public abstract PersonaDao personaDao();

    public abstract TomaDao tomaDao();

    public abstract MedicamentoDao medicamentoDao();

    public abstract RegistroTomaDao registroTomaDao();

    static {
        Companion = new AppDatabaseCompanion();
        MIGRATION_1_2 = new Migration1To2();
    }
}

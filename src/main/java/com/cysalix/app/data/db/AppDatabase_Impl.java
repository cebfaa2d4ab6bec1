/*
 * Concrete database class that builds DAOs on demand and tells Room which tables it tracks. Each
 * DAO sits behind a Lazy fed a DaoFactory with this instance and an index, and the matching
 * accessor casts that Lazy's value to the DAO interface. The static create methods each return a
 * new implementation bound to this database. The same four table names appear in the invalidation
 * tracker and in clearAllTables, so the two lists must be kept in step.
 */
package com.cysalix.app.data.db;

import com.cysalix.app.data.db.dao.MedicamentoDao;
import com.cysalix.app.data.db.dao.PersonaDao;
import com.cysalix.app.data.db.dao.RegistroTomaDao;
import com.cysalix.app.data.db.dao.TomaDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.AppDatabaseOpenDelegate;
import unnamed.DaoFactory;
import unnamed.InvalidationTracker;
import unnamed.Migration1To2;
import unnamed.MedicamentoDaoImpl;
import unnamed.PersonaDaoImpl;
import unnamed.RegistroTomaDaoImpl;
import unnamed.RoomOpenHelperDelegate;
import unnamed.TomaDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    private final Lazy _personaDao;
    private final Lazy _medicamentoDao;
    private final Lazy _tomaDao;
    private final Lazy _registroTomaDao;
    public static final int $stable = 8;

    public AppDatabase_Impl() {
        // Indices 0 to 3 pair with persona, medicamento, toma and registro_toma in that order,
        // matching the lambda suffixes. LazyKt.lazy without a mode is synchronized, so concurrent
        // first calls still build a single DAO.
        this._personaDao = LazyKt.lazy(new DaoFactory(this, 0));
        this._medicamentoDao = LazyKt.lazy(new DaoFactory(this, 1));
        this._tomaDao = LazyKt.lazy(new DaoFactory(this, 2));
        this._registroTomaDao = LazyKt.lazy(new DaoFactory(this, 3));
    }

    private static final MedicamentoDaoImpl _medicamentoDao$lambda$1(AppDatabase_Impl impl) {
        return new MedicamentoDaoImpl(impl);
    }

    private static final PersonaDaoImpl _personaDao$lambda$0(AppDatabase_Impl impl) {
        return new PersonaDaoImpl(impl);
    }

    private static final RegistroTomaDaoImpl _registroTomaDao$lambda$3(AppDatabase_Impl impl) {
        return new RegistroTomaDaoImpl(impl);
    }

    private static final TomaDaoImpl _tomaDao$lambda$2(AppDatabase_Impl impl) {
        return new TomaDaoImpl(impl);
    }

    /**
     * Each factory forwards to its private lambda and returns a new object on every call; reuse
     * comes only from the Lazy fields, which cache the first result.
     */
    public static PersonaDaoImpl createPersonaDao(AppDatabase_Impl impl) {
        return _personaDao$lambda$0(impl);
    }

    public static TomaDaoImpl createTomaDao(AppDatabase_Impl impl) {
        return _tomaDao$lambda$2(impl);
    }

    public static MedicamentoDaoImpl createMedicamentoDao(AppDatabase_Impl impl) {
        return _medicamentoDao$lambda$1(impl);
    }

    public static RegistroTomaDaoImpl createRegistroTomaDao(AppDatabase_Impl impl) {
        return _registroTomaDao$lambda$3(impl);
    }

    @Override
    public RoomOpenHelperDelegate createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view is registered, so only the
        // four named tables are watched for changes that refresh observing queries.
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "personas", "medicamentos", "tomas", "registro_tomas");
    }

    @Override
    public void clearAllTables() {
        String[] strArr = {"personas", "medicamentos", "tomas", "registro_tomas"};
        // Clears the same four tables that the tracker watches.
        performClear(true, strArr);
    }

    @Override
    public Map<KClass, List<KClass>> getRequiredTypeConverterClasses() {
        Map linkedHashMap = new LinkedHashMap();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Every DAO maps to an empty list, so none of them requires a type converter to be
        // supplied.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(PersonaDao.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(MedicamentoDao.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(TomaDao.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(RegistroTomaDao.class), emptyList);
        return linkedHashMap;
    }

    @Override
    public Set<KClass> getRequiredAutoMigrationSpecClasses() {
        // Always empty, as is the list from createAutoMigrations: no auto-migrations exist, so
        // schema upgrades depend on hand-written migrations such as MIGRATION_1_2.
        return new LinkedHashSet<>();
    }

    @Override
    public List<Migration1To2> createAutoMigrations(Map<KClass, Object> autoMigrationSpecs) {
        List<Migration1To2> autoMigrations = new ArrayList<>();
        return autoMigrations;
    }

    @Override
    public PersonaDao personaDao() {
        // The first call builds the DAO; later calls return that same object.
        return (PersonaDao) this._personaDao.getValue();
    }

    @Override
    public MedicamentoDao medicamentoDao() {
        return (MedicamentoDao) this._medicamentoDao.getValue();
    }

    @Override
    public TomaDao tomaDao() {
        return (TomaDao) this._tomaDao.getValue();
    }

    @Override
    public RegistroTomaDao registroTomaDao() {
        return (RegistroTomaDao) this._registroTomaDao.getValue();
    }

}

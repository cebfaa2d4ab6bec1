/*
 * Builds, removes, checks and prepares a four-table SQLite schema for the database object it
 * wraps. createAllTables builds the schema and dropAllTables removes it. onPreMigrate clears sync
 * triggers before a migration, and onOpen turns on foreign-key enforcement and starts invalidation
 * tracking. onValidateSchema compares each live table with the layout this class expects. The
 * tables form a chain of cascading foreign keys (personas, medicamentos, tomas, registro_tomas),
 * so once enforcement is on, deleting a row removes the dependent rows in every table below it.
 */
package unnamed;

import com.cysalix.app.data.db.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class AppDatabaseOpenDelegate extends RoomOpenHelperDelegate {
    /**
     * The database object whose invalidation tracker is set up on each open; onOpen is the only
     * method here that reads it.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl impl) {
        // Passes schema version 2 and two hash strings to the superclass; the first string is
        // identical to the identity hash that createAllTables stores, so the two literals should
        // be kept equal.
        super(2, "dc71d7148a84ff45c8581240e143294c", "75875f16b5400244ba91d593aa5d00ba");
        this.database = impl;
    }

    @Override
    public final void createAllTables(SupportSqliteDatabase supportSqliteDatabase) {
        // getClass() is called only for its side effect: a null argument throws
        // NullPointerException here, before any SQL runs. The other methods open with the same
        // check.
        supportSqliteDatabase.getClass();
        // IF NOT EXISTS makes each statement a no-op when the object is already there, so running
        // this on a partly built database only adds what is missing.
        DatabaseUtil.execSql(supportSqliteDatabase, "CREATE TABLE IF NOT EXISTS `personas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT NOT NULL)");
        // Each medicamentos row must reference an existing personas id; deleting that person
        // deletes the row, while updates to the id are not propagated.
        DatabaseUtil.execSql(supportSqliteDatabase, "CREATE TABLE IF NOT EXISTS `medicamentos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personaId` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `fotoPath` TEXT, `cantidad` TEXT NOT NULL, `notas` TEXT, `fechaInicio` TEXT, `duracionDias` INTEGER, FOREIGN KEY(`personaId`) REFERENCES `personas`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The foreign-key column gets its own index; onValidateSchema expects this index by this
        // exact name.
        DatabaseUtil.execSql(supportSqliteDatabase, "CREATE INDEX IF NOT EXISTS `index_medicamentos_personaId` ON `medicamentos` (`personaId`)");
        DatabaseUtil.execSql(supportSqliteDatabase, "CREATE TABLE IF NOT EXISTS `tomas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicamentoId` INTEGER NOT NULL, `hora` TEXT NOT NULL, `dias` TEXT NOT NULL, `alarmaActiva` INTEGER NOT NULL, FOREIGN KEY(`medicamentoId`) REFERENCES `medicamentos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        DatabaseUtil.execSql(supportSqliteDatabase, "CREATE INDEX IF NOT EXISTS `index_tomas_medicamentoId` ON `tomas` (`medicamentoId`)");
        DatabaseUtil.execSql(supportSqliteDatabase, "CREATE TABLE IF NOT EXISTS `registro_tomas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tomaId` INTEGER NOT NULL, `fecha` TEXT NOT NULL, `tomada` INTEGER NOT NULL, `horaTomada` TEXT, FOREIGN KEY(`tomaId`) REFERENCES `tomas`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        DatabaseUtil.execSql(supportSqliteDatabase, "CREATE INDEX IF NOT EXISTS `index_registro_tomas_tomaId` ON `registro_tomas` (`tomaId`)");
        DatabaseUtil.execSql(supportSqliteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 overwrites the existing row instead of adding
        // one, so the table holds one identity hash at a time.
        DatabaseUtil.execSql(supportSqliteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc71d7148a84ff45c8581240e143294c')");
    }

    @Override
    public final void dropAllTables(SupportSqliteDatabase supportSqliteDatabase) {
        supportSqliteDatabase.getClass();
        // Only the four entity tables are dropped; room_master_table and any triggers are left in
        // place. SQLite removes each table's indexes along with it.
        DatabaseUtil.execSql(supportSqliteDatabase, "DROP TABLE IF EXISTS `personas`");
        DatabaseUtil.execSql(supportSqliteDatabase, "DROP TABLE IF EXISTS `medicamentos`");
        DatabaseUtil.execSql(supportSqliteDatabase, "DROP TABLE IF EXISTS `tomas`");
        DatabaseUtil.execSql(supportSqliteDatabase, "DROP TABLE IF EXISTS `registro_tomas`");
    }

    @Override
    public final void onCreate(SupportSqliteDatabase supportSqliteDatabase) {
        // Nothing beyond the null check happens here; the tables themselves are built in
        // createAllTables.
        supportSqliteDatabase.getClass();
    }

    @Override
    public final void onOpen(SupportSqliteDatabase supportSqliteDatabase) {
        supportSqliteDatabase.getClass();
        DatabaseUtil.execSql(supportSqliteDatabase, "PRAGMA foreign_keys = ON");
        this.database.internalInitInvalidationTracker(supportSqliteDatabase);
    }

    @Override
    public final void onPostMigrate(SupportSqliteDatabase supportSqliteDatabase) {
        supportSqliteDatabase.getClass();
    }

    @Override
    public final void onPreMigrate(SupportSqliteDatabase supportSqliteDatabase) {
        supportSqliteDatabase.getClass();
        // All trigger names are collected and the cursor closed before any trigger is dropped, so
        // no DROP runs while the query over sqlite_master is still open.
        List<String> triggerNames = CollectionsKt.createListBuilder(10);
        SqliteCursor query = supportSqliteDatabase.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (query.moveToNext()) {
                triggerNames.add(query.getString(0));
            }
        } catch (Throwable th) {
            // On failure the cursor is closed with the pending exception passed in, then that
            // exception is rethrown; the normal path closes it just below with no pending
            // exception.
            CloseableKt.closeFinally(query, th);
            throw th;
        }
        CloseableKt.closeFinally(query, null);
        // Drop the triggers Room created to keep FTS content tables in sync
        ListIterator<String> listIterator = CollectionsKt.build(triggerNames).listIterator(0);
        while (true) {
            if (listIterator.hasNext()) {
                String str = listIterator.next();
                // The false argument makes the prefix match case-sensitive, so a trigger named
                // room_fts_content_sync_x is dropped while every other trigger stays. IF EXISTS
                // keeps the statement from failing if the trigger is already gone.
                if (StringsKt.startsWith(str, "room_fts_content_sync_", false)) {
                    DatabaseUtil.execSql(supportSqliteDatabase, "DROP TRIGGER IF EXISTS ".concat(str));
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final ValidationResult onValidateSchema(SupportSqliteDatabase supportSqliteDatabase) {
        supportSqliteDatabase.getClass();
        // Tables are checked one at a time in foreign-key order. The first mismatch returns a
        // failure naming that table and its entity class, and the tables after it are never read.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The arguments mirror the CREATE statement: true marks NOT NULL and the 1 marks id as the
        // primary-key column. A nullable column such as fotoPath below gets false and 0.
        linkedHashMap.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("nombre", new ColumnInfo("nombre", "TEXT", true, 0, null, 1));
        // personas declares no foreign keys or indexes in its CREATE statement, so both expected
        // sets stay empty.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        TableInfo tableInfo = new TableInfo("personas", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableInfo readTableInfo = DatabaseUtil.readTableInfo(supportSqliteDatabase, "personas");
        // The expected description and the one read from the live database are compared with
        // TableInfo.equals.
        if (tableInfo.equals(readTableInfo)) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            linkedHashMap2.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
            linkedHashMap2.put("personaId", new ColumnInfo("personaId", "INTEGER", true, 0, null, 1));
            linkedHashMap2.put("nombre", new ColumnInfo("nombre", "TEXT", true, 0, null, 1));
            linkedHashMap2.put("fotoPath", new ColumnInfo("fotoPath", "TEXT", false, 0, null, 1));
            linkedHashMap2.put("cantidad", new ColumnInfo("cantidad", "TEXT", true, 0, null, 1));
            linkedHashMap2.put("notas", new ColumnInfo("notas", "TEXT", false, 0, null, 1));
            linkedHashMap2.put("fechaInicio", new ColumnInfo("fechaInicio", "TEXT", false, 0, null, 1));
            linkedHashMap2.put("duracionDias", new ColumnInfo("duracionDias", "INTEGER", false, 0, null, 1));
            LinkedHashSet linkedHashSet3 = new LinkedHashSet();
            // CASCADE and NO ACTION correspond to the ON DELETE and ON UPDATE clauses of the
            // CREATE statement, followed by the local and referenced column lists.
            linkedHashSet3.add(new ForeignKeyInfo("personas", "CASCADE", "NO ACTION", CollectionsKt.listOf("personaId"), CollectionsKt.listOf("id")));
            LinkedHashSet linkedHashSet4 = new LinkedHashSet();
            // false matches the plain, non-unique CREATE INDEX, and ASC is the sort order of its
            // single column.
            linkedHashSet4.add(new IndexInfo("index_medicamentos_personaId", false, CollectionsKt.listOf("personaId"), CollectionsKt.listOf("ASC")));
            TableInfo tableInfo2 = new TableInfo("medicamentos", linkedHashMap2, linkedHashSet3, linkedHashSet4);
            TableInfo readTableInfo2 = DatabaseUtil.readTableInfo(supportSqliteDatabase, "medicamentos");
            if (tableInfo2.equals(readTableInfo2)) {
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
                linkedHashMap3.put("medicamentoId", new ColumnInfo("medicamentoId", "INTEGER", true, 0, null, 1));
                linkedHashMap3.put("hora", new ColumnInfo("hora", "TEXT", true, 0, null, 1));
                linkedHashMap3.put("dias", new ColumnInfo("dias", "TEXT", true, 0, null, 1));
                linkedHashMap3.put("alarmaActiva", new ColumnInfo("alarmaActiva", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                linkedHashSet5.add(new ForeignKeyInfo("medicamentos", "CASCADE", "NO ACTION", CollectionsKt.listOf("medicamentoId"), CollectionsKt.listOf("id")));
                LinkedHashSet linkedHashSet6 = new LinkedHashSet();
                linkedHashSet6.add(new IndexInfo("index_tomas_medicamentoId", false, CollectionsKt.listOf("medicamentoId"), CollectionsKt.listOf("ASC")));
                TableInfo tableInfo3 = new TableInfo("tomas", linkedHashMap3, linkedHashSet5, linkedHashSet6);
                TableInfo readTableInfo3 = DatabaseUtil.readTableInfo(supportSqliteDatabase, "tomas");
                if (tableInfo3.equals(readTableInfo3)) {
                    LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                    linkedHashMap4.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
                    linkedHashMap4.put("tomaId", new ColumnInfo("tomaId", "INTEGER", true, 0, null, 1));
                    linkedHashMap4.put("fecha", new ColumnInfo("fecha", "TEXT", true, 0, null, 1));
                    linkedHashMap4.put("tomada", new ColumnInfo("tomada", "INTEGER", true, 0, null, 1));
                    linkedHashMap4.put("horaTomada", new ColumnInfo("horaTomada", "TEXT", false, 0, null, 1));
                    LinkedHashSet linkedHashSet7 = new LinkedHashSet();
                    linkedHashSet7.add(new ForeignKeyInfo("tomas", "CASCADE", "NO ACTION", CollectionsKt.listOf("tomaId"), CollectionsKt.listOf("id")));
                    LinkedHashSet linkedHashSet8 = new LinkedHashSet();
                    linkedHashSet8.add(new IndexInfo("index_registro_tomas_tomaId", false, CollectionsKt.listOf("tomaId"), CollectionsKt.listOf("ASC")));
                    TableInfo tableInfo4 = new TableInfo("registro_tomas", linkedHashMap4, linkedHashSet7, linkedHashSet8);
                    TableInfo readTableInfo4 = DatabaseUtil.readTableInfo(supportSqliteDatabase, "registro_tomas");
                    if (tableInfo4.equals(readTableInfo4)) {
                        // Success carries a null message; only the failure results below include
                        // one.
                        return new ValidationResult((String) null, true);
                    }
                    // The message prints the expected layout and then the one found, so a mismatch
                    // can be located by comparing the two blocks.
                    return new ValidationResult("registro_tomas(com.cysalix.app.data.db.entity.RegistroTomaEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + readTableInfo4, false);
                }
                return new ValidationResult("tomas(com.cysalix.app.data.db.entity.TomaEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + readTableInfo3, false);
            }
            return new ValidationResult("medicamentos(com.cysalix.app.data.db.entity.MedicamentoEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + readTableInfo2, false);
        }
        return new ValidationResult("personas(com.cysalix.app.data.db.entity.PersonaEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + readTableInfo, false);
    }
}

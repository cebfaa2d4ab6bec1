package unnamed;

/**
 * MIGRATION_1_2: version 1 is the version-2 schema without medicamentos.fechaInicio and
 * medicamentos.duracionDias; both are added, empty, so a course has no start and no end.
 */
public final class Migration1To2 {
    public final int startVersion = 1;
    public final int endVersion = 2;

    public final void migrate(SupportSqliteDatabase db) {
        DatabaseUtil.execSql(db, "ALTER TABLE medicamentos ADD COLUMN fechaInicio TEXT");
        DatabaseUtil.execSql(db, "ALTER TABLE medicamentos ADD COLUMN duracionDias INTEGER");
    }
}

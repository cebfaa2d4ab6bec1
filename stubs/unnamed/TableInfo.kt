// Stand-in for Room's TableInfo and its column, foreign key and index parts: a table's schema as
// the entity declares it or as the file holds it, compared to validate the file.
package unnamed

data class TableInfo(
    val name: String,
    val columns: Map<String, ColumnInfo>,
    val foreignKeys: Set<ForeignKeyInfo>,
    val indices: Set<IndexInfo>
)

/** createdFrom (entity or file) takes no part in the comparison. */
data class ColumnInfo(
    val name: String,
    val type: String,
    val notNull: Boolean,
    val primaryKeyPosition: Int,
    val defaultValue: String?
) {
    constructor(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) :
        this(name, type, notNull, primaryKeyPosition, defaultValue)
}

data class ForeignKeyInfo(
    val referenceTable: String,
    val onDelete: String,
    val onUpdate: String,
    val columnNames: List<String?>,
    val referenceColumnNames: List<String?>
)

data class IndexInfo(val name: String, val unique: Boolean, val columns: List<String?>, val orders: List<String>)

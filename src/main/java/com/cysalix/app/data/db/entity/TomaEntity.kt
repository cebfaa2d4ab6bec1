package com.cysalix.app.data.db.entity

/** A row of `tomas`: the hour ("HH:mm") and the days ("1,3,5", Calendar numbering) of a dose. */
data class TomaEntity(
    val id: Int = 0,
    val medicamentoId: Int,
    val hora: String,
    val dias: String,
    val alarmaActiva: Boolean = true
) {
    /** The day numbers in dias; parts that are not numbers are left out. */
    fun diasList(): List<Int> = dias.split(",").mapNotNull { it.trim().toIntOrNull() }
}

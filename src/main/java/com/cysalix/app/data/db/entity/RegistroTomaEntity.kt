package com.cysalix.app.data.db.entity

/** A row of `registro_tomas`: whether a toma was taken on a date (ISO yyyy-MM-dd), and when (column horaTomada). */
data class RegistroTomaEntity(
    val id: Int = 0,
    val tomaId: Int,
    val fecha: String,
    val tomada: Boolean,
    val horaReal: String? = null
)

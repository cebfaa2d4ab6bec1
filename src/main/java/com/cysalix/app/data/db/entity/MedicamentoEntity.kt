package com.cysalix.app.data.db.entity

/** A row of `medicamentos`; fechaInicio is ISO yyyy-MM-dd, and no duracionDias means no end. */
data class MedicamentoEntity(
    val id: Int = 0,
    val personaId: Int,
    val nombre: String,
    val fotoPath: String? = null,
    val cantidad: String,
    val notas: String? = null,
    val fechaInicio: String? = null,
    val duracionDias: Int? = null
)

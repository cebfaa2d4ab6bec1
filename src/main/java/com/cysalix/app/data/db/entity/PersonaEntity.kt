package com.cysalix.app.data.db.entity

/** A row of `personas`. */
data class PersonaEntity(
    val id: Int = 0,
    val nombre: String
)

package cl.brabemex.gymcel.domain.model

/** Objetivo de un ejercicio en una rutina: series, repeticiones (meta o rango) y variación. */
data class DetalleRutina(
    val series: Int = 3,
    val repsObjetivo: Int? = null,
    val repsMin: Int? = null,
    val repsMax: Int? = null,
    val variacion: String = "",
)

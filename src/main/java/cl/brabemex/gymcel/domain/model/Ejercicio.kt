package cl.brabemex.gymcel.domain.model

/** Ejercicio de la app, identificado por el id externo de ExerciseDB. */
data class Ejercicio(
    val id: String,
    val nombre: String,
    val musculos: List<String>,
    val equipamiento: List<String>,
    val instrucciones: List<String>,
)

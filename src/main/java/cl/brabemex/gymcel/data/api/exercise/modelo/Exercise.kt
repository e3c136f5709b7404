package cl.brabemex.gymcel.data.api.exercise.modelo

/** Ejercicio tal como lo entrega ExerciseDB; las listas pueden faltar en la respuesta. */
data class Exercise(
    val exerciseId: String,
    val name: String,
    val targetMuscles: List<String>?,
    val equipments: List<String>?,
    val instructions: List<String>?,
)

/** Envoltorio de toda respuesta de ExerciseDB: el contenido viene en [data]. */
data class RespuestaExerciseDb<T>(val data: T)

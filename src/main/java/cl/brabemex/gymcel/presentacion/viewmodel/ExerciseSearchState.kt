package cl.brabemex.gymcel.presentacion.viewmodel

import cl.brabemex.gymcel.domain.model.Ejercicio

/** Estado de la búsqueda de ejercicios. */
data class ExerciseSearchState(
    val query: String = "",
    val results: List<Ejercicio> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
)

/** Acciones de la pantalla de búsqueda. */
sealed interface ExerciseSearchEvent {
    data class OnQueryChanged(val value: String) : ExerciseSearchEvent
    data class OnExerciseSelected(val id: String) : ExerciseSearchEvent
    data class OnOpenDetail(val id: String) : ExerciseSearchEvent
}

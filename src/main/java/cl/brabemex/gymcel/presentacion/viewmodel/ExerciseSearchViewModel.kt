/*
 * Runs a debounced exercise search: each query change stores the query in state, cancels the
 * pending search and, for queries of two or more characters, waits 350 ms before calling the API.
 * Results, loading flag and error share one state object.
 */
package cl.brabemex.gymcel.presentacion.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cl.brabemex.gymcel.data.api.exercise.ExerciseDbApiService
import cl.brabemex.gymcel.data.api.exercise.modelo.Exercise
import cl.brabemex.gymcel.data.mapper.toDomain

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExerciseSearchViewModel(
    private val api: ExerciseDbApiService
) : ViewModel() {

    var state by mutableStateOf(ExerciseSearchState())
        private set

    /**
     * Holds only the newest search; it is cancelled on each query change so a superseded query's
     * work stops.
     */
    private var searchJob: Job? = null

    fun onEvent(event: ExerciseSearchEvent) {
        when (event) {
            is ExerciseSearchEvent.OnQueryChanged -> {
                state = state.copy(query = event.value)
                debounceSearch(event.value)
            }

            // Sin acción en este ViewModel
            is ExerciseSearchEvent.OnExerciseSelected,
            is ExerciseSearchEvent.OnOpenDetail -> Unit
        }
    }

    private fun debounceSearch(query: String) {
        searchJob?.cancel()

        // Queries of zero or one character clear results and errors without calling the API;
        // typing "a" shows an empty list.
        if (query.length < 2) {
            state = state.copy(
                results = emptyList(),
                loading = false,
                error = null
            )
            return
        }

        searchJob = viewModelScope.launch {
            // Each keystroke restarts this wait, so typing "squat" quickly sends one request after
            // the last letter.
            delay(350) // debounce
            performSearch(query)
        }
    }

    private suspend fun performSearch(query: String) {
        state = state.copy(loading = true, error = null)

        try {
            val response = api.searchExercises(query)

            if (response.isSuccessful) {
                // A successful response with no body or no data gives an empty list, not an error.
                val dtos: List<Exercise> =
                    response.body()?.data ?: emptyList()

                val exercises = dtos.map { it.toDomain() }

                state = state.copy(
                    loading = false,
                    results = exercises,
                    error = null
                )
            } else {
                state = state.copy(
                    loading = false,
                    results = emptyList(),
                    error = "Error HTTP ${response.code()}"
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation by a newer query is not shown as an error.
            throw e
        } catch (e: Exception) {
            state = state.copy(
                loading = false,
                results = emptyList(),
                error = e.message ?: "Error desconocido"
            )
        }
    }
}

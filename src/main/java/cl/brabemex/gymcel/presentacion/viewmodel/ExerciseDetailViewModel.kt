/*
 * Loads one exercise by id through ExerciseDbApiService and publishes the outcome as a StateFlow.
 * Each loadExercise call resets the flow to Loading and then launches the request, so a screen
 * collecting uiState sees Loading first and then either Success or Error.
 */
package cl.brabemex.gymcel.presentacion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.brabemex.gymcel.data.api.exercise.ExerciseDbApiService
import cl.brabemex.gymcel.data.mapper.toDomain
import cl.brabemex.gymcel.domain.model.Ejercicio
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Estados del detalle de un ejercicio. */
sealed interface ExerciseDetailUiState {
    data object Loading : ExerciseDetailUiState
    data class Success(val ejercicio: Ejercicio) : ExerciseDetailUiState
    data class Error(val mensaje: String) : ExerciseDetailUiState
}

/** Carga un ejercicio por id desde ExerciseDB. */
class ExerciseDetailViewModel(private val api: ExerciseDbApiService) : ViewModel() {
    private val _uiState = MutableStateFlow<ExerciseDetailUiState>(ExerciseDetailUiState.Loading)
    val uiState: StateFlow<ExerciseDetailUiState> = _uiState.asStateFlow()

    /** Un fallo HTTP o una excepción dejan el estado en Error. */
    fun loadExercise(id: String) {
        // Set before the launch, so loading another id does not keep showing the previous exercise
        // while the request is pending.
        _uiState.value = ExerciseDetailUiState.Loading
        viewModelScope.launch {
            _uiState.value = try {
                val response = api.getExerciseById(id)
                val dto = response.body()?.data
                // A 2xx reply without a data body also ends in Error and reports its status code.
                // For example, an unknown id that gets a 404 becomes "Error HTTP 404".
                if (response.isSuccessful && dto != null) ExerciseDetailUiState.Success(dto.toDomain())
                else ExerciseDetailUiState.Error("Error HTTP ${response.code()}")
            } catch (e: Exception) {
                // Connection failures end up here. The exception's own message is shown, or a
                // fixed text when it has none.
                ExerciseDetailUiState.Error(e.message ?: "Error desconocido")
            }
        }
    }
}

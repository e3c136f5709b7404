/*
 * Shows the details of one exercise, using the UI state that the view model exposes. When an id is
 * given, it asks the view model to load that exercise. It then renders a loading text, the detail
 * component or an error text to match the state. A floating "Elegir" button appears only in the
 * success state and passes the loaded exercise's id to onSelect.
 */
package cl.brabemex.gymcel.presentacion.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cl.brabemex.gymcel.presentacion.ui.components.CenteredText
import cl.brabemex.gymcel.presentacion.ui.components.DetalleEjercicio
import cl.brabemex.gymcel.presentacion.ui.components.TopNavBar
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseDetailUiState
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseDetailViewModel

/**
 * The back button is shown only when onBackClick is supplied. A null exerciseId shows placeholder
 * text and starts no load.
 */
@Composable
fun ExerciseDetailScreen(
    viewModel: ExerciseDetailViewModel,
    exerciseId: String?,
    onSelect: (String) -> Unit,
    onBackClick: (() -> Unit)? = null
) {
    // The state is collected before the null check, so recompositions follow the state that the
    // load below produces.
    val uiState by viewModel.uiState.collectAsState()
    if(exerciseId == null){
        CenteredText(texto="nada que ver aqui...")
        return
    }
    
    // The effect is keyed on exerciseId, so the load runs on first composition and again only when
    // the id changes.
    LaunchedEffect(exerciseId) {
        viewModel.loadExercise(exerciseId)
    }
    
    Scaffold(
        topBar = { TopNavBar(showBackButton = onBackClick != null, onBackClick = onBackClick) },
        floatingActionButton = {
            if (uiState is ExerciseDetailUiState.Success) {
                FloatingActionButton(
                    // The state is read again when clicked
                    onClick = { onSelect((uiState as ExerciseDetailUiState.Success).ejercicio.id) }
                ) { Text("Elegir") }
            }
        }
    ) { paddingValues ->
        when (val state = uiState) {
            // Loading is matched by equality, and the other cases by type, which exposes ejercicio
            // and mensaje through state.
            ExerciseDetailUiState.Loading -> {
                Text(
                    text = "Cargando...",
                    modifier = Modifier.padding(paddingValues).padding(16.dp)
                )
            }
            is ExerciseDetailUiState.Success -> {
                Column(
                    modifier = Modifier.padding(paddingValues).padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) gives the detail the remaining height of the column.
                    DetalleEjercicio(state.ejercicio, Modifier.weight(1f))
                }
            }
            is ExerciseDetailUiState.Error -> {
                Text(
                    text = "Error: ${state.mensaje}",
                    modifier = Modifier.padding(paddingValues).padding(16.dp)
                )
            }
        }
    }
}

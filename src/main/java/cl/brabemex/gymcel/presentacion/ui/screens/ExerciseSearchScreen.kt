/*
 * Exercise search screen driven by ExerciseSearchViewModel: each keystroke goes in as an
 * OnQueryChanged event, and the query, the loading flag, the error and the results all come back
 * in its state. The screen does no navigation of its own. Choosing an exercise, opening its detail
 * and going back are all callbacks, so the caller decides what each one does.
 */
package cl.brabemex.gymcel.presentacion.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cl.brabemex.gymcel.presentacion.ui.components.TopNavBar
import cl.brabemex.gymcel.presentacion.ui.components.UnderlineTextField
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseSearchEvent
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseSearchViewModel

/**
 * Búsqueda de ejercicios: tocar un resultado lo elige ([onExerciseSelected]); "Ver" abre su
 * detalle ([onExerciseDetail]).
 */
@Composable
fun ExerciseSearchScreen(
    viewModel: ExerciseSearchViewModel,
    onExerciseSelected: (String) -> Unit,
    onExerciseDetail: (String) -> Unit,
    onBack: () -> Unit
) {
    // All the fields below are read from this one state value in each composition.
    val state = viewModel.state
    Scaffold(topBar = { TopNavBar(showBackButton = true, onBackClick = onBack) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // A controlled field: the text shown is state.query, so a keystroke appears only after
            // the view model puts it into the state.
            UnderlineTextField(
                value = state.query,
                onValueChange = { viewModel.onEvent(ExerciseSearchEvent.OnQueryChanged(it)) },
                label = "Buscar ejercicio",
                modifier = Modifier.fillMaxWidth()
            )
            // The loading text, the error and the current results are independent checks, so they
            // can all appear at the same time.
            if (state.loading) Text("Buscando...")
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            LazyColumn {
                // Keying by exercise id keeps row identity across new results. Ids must be unique
                // within one result list, because LazyColumn rejects duplicate keys.
                items(state.results, key = { it.id }) { ejercicio ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onExerciseSelected(ejercicio.id) }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the texts the width that is left, which keeps "Ver" at
                        // the end of the row.
                        Column(Modifier.weight(1f)) {
                            Text(ejercicio.nombre)
                            Text(ejercicio.musculos.joinToString(), style = MaterialTheme.typography.bodySmall)
                        }
                        TextButton(onClick = { onExerciseDetail(ejercicio.id) }) { Text("Ver") }
                    }
                }
            }
        }
    }
}

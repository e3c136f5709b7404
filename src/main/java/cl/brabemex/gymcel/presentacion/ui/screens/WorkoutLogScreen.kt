/*
 * Session history: every MaestroTreino in viewModel.treinos becomes a block with its date, routine
 * name, done state, optional notes and every set logged in it. null means the list is not loaded
 * yet and nothing is drawn, and an empty list shows a message. Routine names come from
 * viewModel.nombresRutina, which is keyed by rutina_id.
 */
package cl.brabemex.gymcel.presentacion.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cl.brabemex.gymcel.presentacion.ui.components.CenteredText
import cl.brabemex.gymcel.presentacion.ui.components.TopNavBar
import cl.brabemex.gymcel.presentacion.viewmodel.WorkoutLogViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Historial de entrenamientos con la fecha, la rutina, el estado, las notas y cada serie. */
@Composable
fun WorkoutLogScreen(navController: NavController, viewModel: WorkoutLogViewModel) {
    // remember creates the formatter once and not on every recomposition. It uses the device's
    // default locale and time zone.
    val formato = remember { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()) }
    Scaffold(topBar = { TopNavBar(showBackButton = true, onBackClick = { navController.popBackStack() }) }) { padding ->
        val treinos = viewModel.treinos ?: return@Scaffold
        // An empty list shows the message instead of an empty LazyColumn.
        if (treinos.isEmpty()) {
            CenteredText(texto = "No hay entrenamientos registrados")
            return@Scaffold
        }
        LazyColumn(Modifier.padding(padding)) {
            // Destructures each MaestroTreino into the session and its list of sets.
            items(treinos, key = { it.treino.id }) { (treino, series) ->
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    // After a routine is deleted its sessions have a null rutina_id, so the lookup
                    // misses and the fallback prints "Rutina null".
                    Text(
                        "${formato.format(Date(treino.timestamp))} · ${viewModel.nombresRutina[treino.rutina_id] ?: "Rutina ${treino.rutina_id}"}",
                        style = MaterialTheme.typography.titleMedium
                    )
                    // done is stored as a boolean and shown as one of the two labels.
                    Text(if (treino.done) "Terminado" else "Sin terminar")
                    treino.notas?.let { Text("Notas: $it") }
                    series.forEach {
                        // Shows the raw exercise_externalid, not the exercise's name. A null rir
                        // prints as "-".
                        Text("${it.exercise_externalid}: ${it.effective_reps} x ${it.effective_load} ${it.load_unit} · RIR ${it.rir ?: "-"}")
                    }
                }
            }
        }
    }
}

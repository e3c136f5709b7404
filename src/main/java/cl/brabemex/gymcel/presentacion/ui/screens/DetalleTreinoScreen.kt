/*
 * Screen for running a session of a routine. cargar is triggered by rutinaId, and the content slot
 * then shows nothing while loading, a not-found text, or the routine's exercises. Each exercise
 * keeps its own saved text fields and sends the raw strings to registrarSerie. The last set
 * recorded for each exercise is read back from viewModel.ultimas and its name from
 * viewModel.nombres. Finishing hands the notes to terminar, and the view model decides when to run
 * the lambda that opens the log.
 */
package cl.brabemex.gymcel.presentacion.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cl.brabemex.gymcel.AppRoutes
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.presentacion.ui.components.CenteredText
import cl.brabemex.gymcel.presentacion.ui.components.TopNavBar
import cl.brabemex.gymcel.presentacion.ui.components.UnderlineTextField
import cl.brabemex.gymcel.presentacion.viewmodel.DetalleTreinoViewModel

/** Sesión de entrenamiento de la rutina [rutinaId]; terminar abre el historial. */
@Composable
fun DetalleTreinoScreen(navController: NavController, rutinaId: Long, viewModel: DetalleTreinoViewModel) {
    // cargar runs again only when rutinaId changes or when the screen re-enters composition, not
    // on every recomposition.
    LaunchedEffect(rutinaId) { viewModel.cargar(rutinaId) }
    Scaffold(topBar = { TopNavBar(showBackButton = true, onBackClick = { navController.popBackStack() }) }) { padding ->
        val maestro = viewModel.rutina
        // Returning early leaves the content area empty while loading; no spinner is drawn.
        if (viewModel.cargando) return@Scaffold
        // A null routine after loading has finished is shown as not found.
        if (maestro == null) {
            CenteredText(texto = "Rutina no encontrada")
            return@Scaffold
        }
        // The notes survive configuration changes. Because they are declared after the early
        // returns, they exist only while the routine is on screen.
        var notas by rememberSaveable { mutableStateOf("") }
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(maestro.rutina.name, style = MaterialTheme.typography.titleLarge)
            viewModel.mensaje?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // key(item.id) ties each exercise's saved reps, load and RIR fields to its item.
            // Without it, typed values could move to another exercise if the list changed order or
            // size.
            maestro.items.forEach { item -> key(item.id) { EjercicioDelTreino(item, viewModel) } }
            UnderlineTextField(notas, { notas = it }, "Notas", Modifier.fillMaxWidth())
            // popUpTo(HOME) pops everything above home, this screen included, so going back from
            // the log lands on home.
            Button(onClick = {
                viewModel.terminar(notas) { navController.navigate(AppRoutes.WORKOUT_LOG()) { popUpTo(AppRoutes.HOME()) } }
            }) { Text("Terminar entrenamiento") }
        }
    }
}

/** Objetivo del ejercicio, campos de la serie, botón para registrarla y la última registrada. */
@Composable
private fun EjercicioDelTreino(item: ItemRutinaEntity, viewModel: DetalleTreinoViewModel) {
    // The external id is the key into nombres and ultimas. Two items for the same exercise share a
    // name and a last set.
    val id = item.exercise_externalid
    // The fields are not cleared after a set is registered, so the next set starts with the same
    // values.
    var reps by rememberSaveable { mutableStateOf("") }
    var carga by rememberSaveable { mutableStateOf("") }
    var rir by rememberSaveable { mutableStateOf("") }
    // Example: reps_goal 10 gives "10". A null goal with min 8 and max 12 gives "8-12", and with
    // only min 8 it gives "8-?".
    val objetivo = item.reps_goal?.toString() ?: "${item.reps_range_min ?: "?"}-${item.reps_range_max ?: "?"}"
    Text(viewModel.nombres[id] ?: id, style = MaterialTheme.typography.titleMedium)
    // Example: 3 sets, range 8-12 and variation "pausa" print "3 x 8-12 · pausa". A blank
    // variation adds nothing.
    Text("${item.sets_amount} x $objetivo" + if (item.variation.isNotBlank()) " · ${item.variation}" else "")
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        UnderlineTextField(reps, { reps = it }, "Reps", Modifier.weight(1f))
        UnderlineTextField(carga, { carga = it }, "Carga (kg)", Modifier.weight(1f))
        UnderlineTextField(rir, { rir = it }, "RIR", Modifier.weight(1f))
    }
    // Passes the three texts unparsed; any conversion to numbers happens in registrarSerie.
    OutlinedButton(onClick = { viewModel.registrarSerie(id, reps, carga, rir) }) { Text("Registrar serie") }
    // Shown only once ultimas has an entry for this exercise. A null rir prints as "-".
    viewModel.ultimas[id]?.let {
        Text("Última serie: ${it.effective_reps} x ${it.effective_load} ${it.load_unit} · RIR ${it.rir ?: "-"}")
    }
}

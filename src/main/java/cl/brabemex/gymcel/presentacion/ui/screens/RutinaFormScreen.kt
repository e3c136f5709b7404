/*
 * Routine form bound directly to RutinaFormViewModel. The text fields write back through its
 * properties, and each item field goes through editarItem with the item's localId and a copy of
 * its detail. "Agregar ejercicio" only navigates to the search. The chosen id is picked up from
 * this entry's savedStateHandle when the form comes back into composition. Saving is left to
 * guardar, which receives popBackStack as the action to run.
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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cl.brabemex.gymcel.AppRoutes
import cl.brabemex.gymcel.presentacion.ui.components.TopNavBar
import cl.brabemex.gymcel.presentacion.ui.components.UnderlineTextField
import cl.brabemex.gymcel.presentacion.viewmodel.RutinaFormViewModel

/**
 * Formulario de rutina. "Agregar ejercicio" abre la búsqueda; al volver, el id que esta dejó en
 * "slctd_xrsice" se agrega como item y la clave se borra.
 */
@Composable
fun RutinaFormScreen(viewModel: RutinaFormViewModel, navController: NavController) {
    // Captured once, so the effect key below stays the same back stack entry for as long as the
    // form is composed.
    val entrada = remember { navController.currentBackStackEntry }
    // Runs when the form enters composition, including the return from the search screen, which is
    // when the selected id is read.
    LaunchedEffect(entrada) {
        // remove returns the value and deletes it in one step, so the same id is not added again
        // on a later re-entry. If nothing was chosen it returns null and nothing is added.
        entrada?.savedStateHandle?.remove<String>("slctd_xrsice")?.let(viewModel::agregarEjercicio)
    }
    Scaffold(topBar = { TopNavBar(showBackButton = true, onBackClick = { navController.popBackStack() }) }) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Controlled fields: each shows the view model's value, and every keystroke writes
            // straight back to it.
            UnderlineTextField(viewModel.nombre, { viewModel.nombre = it }, "Nombre", Modifier.fillMaxWidth())
            UnderlineTextField(viewModel.descripcion, { viewModel.descripcion = it }, "Descripción", Modifier.fillMaxWidth())
            UnderlineTextField(viewModel.dia, { viewModel.dia = it }, "Día", Modifier.fillMaxWidth())
            viewModel.items.forEach { item ->
                val d = item.detalle
                Text(item.ejercicioNombre, style = MaterialTheme.typography.titleMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Non-numeric or empty input becomes 0. Since the field shows
                    // series.toString(), clearing it shows "0" right away, and typing "4"
                    // afterwards gives "04" and then 4.
                    UnderlineTextField(d.series.toString(), { v -> viewModel.editarItem(item.localId) { it.copy(series = v.toIntOrNull() ?: 0) } }, "Series", Modifier.weight(1f))
                    // These use toIntOrNull with no default: clearing the field or typing "abc"
                    // stores null, and orEmpty shows null as an empty field.
                    UnderlineTextField(d.repsObjetivo?.toString().orEmpty(), { v -> viewModel.editarItem(item.localId) { it.copy(repsObjetivo = v.toIntOrNull()) } }, "Reps", Modifier.weight(1f))
                    UnderlineTextField(d.repsMin?.toString().orEmpty(), { v -> viewModel.editarItem(item.localId) { it.copy(repsMin = v.toIntOrNull()) } }, "Mín", Modifier.weight(1f))
                    UnderlineTextField(d.repsMax?.toString().orEmpty(), { v -> viewModel.editarItem(item.localId) { it.copy(repsMax = v.toIntOrNull()) } }, "Máx", Modifier.weight(1f))
                }
                UnderlineTextField(d.variacion, { v -> viewModel.editarItem(item.localId) { it.copy(variacion = v) } }, "Variación", Modifier.fillMaxWidth())
                // Items are removed by localId, not by their position in the list.
                TextButton(onClick = { viewModel.quitarItem(item.localId) }) { Text("Quitar") }
            }
            OutlinedButton(onClick = { navController.navigate(AppRoutes.BUSCAR_EJERCICIO()) }) { Text("Agregar ejercicio") }
            viewModel.mensaje?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The form closes only if guardar calls the lambda it is given.
            Button(onClick = { viewModel.guardar { navController.popBackStack() } }) { Text("Guardar rutina") }
        }
    }
}

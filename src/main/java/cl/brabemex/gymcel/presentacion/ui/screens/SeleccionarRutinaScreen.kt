/*
 * Routine picker: the list comes from viewModel.rutinas. null means the list is not loaded yet and
 * nothing is drawn, empty shows a message, and otherwise each routine is a tappable row. Its id
 * goes to the caller, which does the navigation.
 */
package cl.brabemex.gymcel.presentacion.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cl.brabemex.gymcel.presentacion.ui.components.CenteredText
import cl.brabemex.gymcel.presentacion.ui.components.TopNavBar
import cl.brabemex.gymcel.presentacion.viewmodel.SeleccionarRutinaViewModel

/** Lista de rutinas guardadas; tocar una entrega su id a [onRutinaSelected]. */
@Composable
fun SeleccionarRutinaScreen(
    navController: NavController,
    viewModel: SeleccionarRutinaViewModel,
    onRutinaSelected: (Long) -> Unit
) {
    Scaffold(topBar = { TopNavBar(showBackButton = true, onBackClick = { navController.popBackStack() }) }) { padding ->
        val rutinas = viewModel.rutinas ?: return@Scaffold
        // An empty list shows the message instead of an empty LazyColumn.
        if (rutinas.isEmpty()) {
            CenteredText(texto = "No hay rutinas guardadas")
            return@Scaffold
        }
        LazyColumn(Modifier.padding(padding)) {
            // Keying by routine id keeps rows stable if the list changes. Tapping anywhere in the
            // padded Column picks the routine.
            items(rutinas, key = { it.rutina.id }) { maestro ->
                Column(Modifier.fillMaxWidth().clickable { onRutinaSelected(maestro.rutina.id) }.padding(16.dp)) {
                    Text(maestro.rutina.name, style = MaterialTheme.typography.titleMedium)
                    // Example: dia "Lunes" with 3 items prints "Lunes · 3 ejercicios". A null dia
                    // shows "Sin día".
                    Text("${maestro.rutina.dia ?: "Sin día"} · ${maestro.items.size} ejercicios")
                }
            }
        }
    }
}

/*
 * Home screen: it asks HomeViewModel for fresh counts, shows the number of routines and sessions,
 * and turns a label-to-route list into full-width navigation buttons.
 */
package cl.brabemex.gymcel.presentacion.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cl.brabemex.gymcel.AppRoutes
import cl.brabemex.gymcel.presentacion.ui.components.TopNavBar
import cl.brabemex.gymcel.presentacion.viewmodel.HomeViewModel

/** Inicio: los conteos, leídos de nuevo cada vez que se muestra, y los accesos a cada pantalla. */
@Composable
fun HomeScreen(navController: NavController, viewModel: HomeViewModel) {
    // The Unit key runs cargar only when the screen enters composition, such as on returning from
    // another screen, and not on recomposition.
    LaunchedEffect(Unit) { viewModel.cargar() }
    // This is the root screen, so there is no back arrow.
    Scaffold(topBar = { TopNavBar(showBackButton = false, onBackClick = null) }) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("Rutinas guardadas: ${viewModel.rutinas}", style = MaterialTheme.typography.titleMedium)
            Text("Entrenamientos: ${viewModel.treinos}", style = MaterialTheme.typography.titleMedium)
            // Adding a pair here adds a button. Each route is called with no arguments (ruta()),
            // so only routes that can be built without parameters fit in this list.
            listOf(
                "Nueva rutina" to AppRoutes.RUTINA_FORM,
                "Entrenar" to AppRoutes.SELECTOR_RUTINA,
                "Historial" to AppRoutes.WORKOUT_LOG,
                "Buscar ejercicios" to AppRoutes.BUSCAR_EJERCICIO,
            ).forEach { (texto, ruta) ->
                Button(onClick = { navController.navigate(ruta()) }, Modifier.fillMaxWidth()) { Text(texto) }
            }
        }
    }
}

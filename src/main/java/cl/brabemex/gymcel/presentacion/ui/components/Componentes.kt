/*
 * Shared Compose pieces used by the screens: a centered placeholder text, a scrolling exercise
 * detail and the app's top bar, whose back arrow depends on a flag and an optional callback.
 */
package cl.brabemex.gymcel.presentacion.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.brabemex.gymcel.R
import cl.brabemex.gymcel.domain.model.Ejercicio

/** Texto centrado en todo el espacio disponible, para estados vacíos. */
@Composable
fun CenteredText(texto: String) {
    // fillMaxSize makes the Box take the whole area it is given, so the text is centered there and
    // not at the top.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(texto)
    }
}

/** Nombre, músculos, equipamiento e instrucciones numeradas de un ejercicio. */
@Composable
fun DetalleEjercicio(ejercicio: Ejercicio, modifier: Modifier = Modifier) {
    // The remembered scroll state lets a long list of instructions scroll and keeps its position
    // across recompositions.
    Column(modifier.verticalScroll(rememberScrollState())) {
        Text(ejercicio.nombre, style = MaterialTheme.typography.headlineSmall)
        // joinToString separates with ", " by default. An empty list prints only the label, which
        // is what the mapper produces for null lists.
        Text("Músculos: ${ejercicio.musculos.joinToString()}")
        Text("Equipamiento: ${ejercicio.equipamiento.joinToString()}")
        // Numbering starts at 1: the step at index 0 prints as "1. …".
        ejercicio.instrucciones.forEachIndexed { i, paso -> Text("${i + 1}. $paso") }
    }
}

/** Barra superior con el nombre de la app; la flecha de volver solo aparece si se pide. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopNavBar(showBackButton: Boolean, onBackClick: (() -> Unit)?) {
    TopAppBar(
        title = { Text(stringResource(R.string.app_name)) },
        navigationIcon = {
            if (showBackButton) {
                // With a null onBackClick the arrow does nothing on click. HomeScreen passes false
                // and null, so it shows no arrow at all.
                IconButton(onClick = { onBackClick?.invoke() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver")
                }
            }
        }
    )
}

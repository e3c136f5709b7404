package cl.brabemex.gymcel.core.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import cl.brabemex.gymcel.AppRoutes

/**
 * Registra la ruta con un marcador por parámetro ("DETALLE_TREINO/{p0}") y entrega a [content]
 * los argumentos recibidos, en orden.
 */
fun AppRoutes.composable(builder: NavGraphBuilder, content: @Composable (List<String?>) -> Unit) {
    val nombres = List(parametros) { "p$it" }
    builder.composable(this(*nombres.map { "{$it}" }.toTypedArray())) { entry ->
        content(nombres.map { entry.arguments?.getString(it) })
    }
}

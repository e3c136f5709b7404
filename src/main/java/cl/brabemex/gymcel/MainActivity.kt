package cl.brabemex.gymcel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.navigation.compose.rememberNavController
import cl.brabemex.gymcel.presentacion.AppNavGraph

/** Actividad única de la app: muestra el grafo de navegación, que abre en HOME. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                AppNavGraph(rememberNavController(), this)
            }
        }
    }
}

package cl.brabemex.gymcel

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import cl.brabemex.gymcel.data.local.db.GymDatabase
import stubs.ServidorSuplente
import java.nio.file.Path

/** The stand-in server of stubs/, started once and named in the properties that AppConstants.Api reads. */
object Suplente {
    val servidor: ServidorSuplente by lazy {
        ServidorSuplente.iniciar(0, Path.of("stubs/ejercicios.json")).also {
            System.setProperty(AppConstants.Api.EXERCISE_DB_URL, it.urlExerciseDb())
            System.setProperty(AppConstants.Api.JSON_PLACEHOLDER_URL, it.urlJsonPlaceholder())
        }
    }
}

/** The database that MainActivity uses in this test's application. */
fun baseDeDatos(): GymDatabase = AppConstants.getDatabase(ApplicationProvider.getApplicationContext())

/** Waits until a node shows [texto]. */
fun ComposeTestRule.esperarTexto(texto: String, substring: Boolean = false) =
    waitUntil(5_000) { onAllNodesWithText(texto, substring).fetchSemanticsNodes().isNotEmpty() }

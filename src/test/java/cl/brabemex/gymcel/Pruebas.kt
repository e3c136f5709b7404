package cl.brabemex.gymcel

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cl.brabemex.gymcel.data.local.db.GymDatabase
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.data.local.entities.RutinaEntity
import cl.brabemex.gymcel.data.local.master.ControlMaestroRutina
import kotlinx.coroutines.runBlocking
import stubs.ServidorSuplente
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import java.time.Duration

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

/** Waits until a node shows [texto], moving the main looper's clock on so that delays run out. */
fun ComposeTestRule.esperarTexto(texto: String, substring: Boolean = false) = waitUntil(10_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    onAllNodesWithText(texto, substring).fetchSemanticsNodes().isNotEmpty()
}

/** Launches MainActivity as the app starts, with the stand-in running; closes it after the test. */
class AppLanzada : ExternalResource() {
    private var escenario: ActivityScenario<MainActivity>? = null

    fun lanzar(): ActivityScenario<MainActivity> {
        Suplente.servidor
        return ActivityScenario.launch(MainActivity::class.java).also { escenario = it }
    }

    override fun after() {
        escenario?.close()
    }
}

/** Saves a routine with one item per exercise id (3 x 8), as the form saves it; returns its id. */
fun guardarRutina(nombre: String, vararg ejercicios: String): Long = runBlocking {
    val db = baseDeDatos()
    ControlMaestroRutina(db.maestroRutinaDao(), db.rutinaDao(), db.itemRutinaDao()).guardar(
        RutinaEntity(name = nombre, dia = "Lunes"),
        ejercicios.map { ItemRutinaEntity(0, 0, it, 0, 3, 8, null, null, "") }
    )
}

/*
 * Drives exercise search and detail mostly through the real MainActivity launched by AppLanzada.
 * The empty compose rule hosts nothing itself and finds nodes in whatever activity AppLanzada has
 * launched, so each test launches first. Two tests skip the home screen instead: one builds
 * ExerciseSearchViewModel with a service that never answers, and one sets ExerciseDetailScreen as
 * the activity's content. One test points the ExerciseDB URL at a closed port and restores it
 * afterwards.
 */
package cl.brabemex.gymcel.presentacion

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cl.brabemex.gymcel.AppConstants
import cl.brabemex.gymcel.AppLanzada
import cl.brabemex.gymcel.Suplente
import cl.brabemex.gymcel.esperarTexto
import cl.brabemex.gymcel.data.api.exercise.ExerciseDbApiService
import cl.brabemex.gymcel.presentacion.ui.screens.ExerciseDetailScreen
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseDetailViewModel
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseSearchEvent
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseSearchViewModel
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

/** Exercise search and detail, from the home screen's button. */
@RunWith(RobolectricTestRunner::class)
class EjerciciosTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule
    val app = AppLanzada()

    /**
     * onNode fails if more than one node matches, so this relies on the search screen having a
     * single editable field.
     */
    private fun buscar(texto: String) {
        rule.onNodeWithText("Buscar ejercicios").performClick()
        rule.onNode(hasSetTextAction()).performTextInput(texto)
    }

    @Test
    fun dosLetrasListanElEjercicioYUnaNada() {
        app.lanzar()
        buscar("sq")
        rule.esperarTexto("barbell full squat")
        // Replacing the query with a single letter must remove the listed result. The assertion
        // runs without waiting.
        rule.onNode(hasSetTextAction()).performTextReplacement("s")
        rule.onNodeWithText("barbell full squat").assertDoesNotExist()
    }

    @Test
    fun verAbreElDetalle() {
        app.lanzar()
        buscar("bench")
        rule.esperarTexto("barbell bench press")
        // onNodeWithText needs exactly one Ver node, which holds here because the bench search
        // lists one result.
        rule.onNodeWithText("Ver").performClick()
        rule.esperarTexto("Músculos: pectorals")
        rule.onNodeWithText("barbell bench press").assertExists()
    }

    @Test
    fun cambiarLaBusquedaEnCursoNoMuestraError() {
        // Both calls suspend until cancelled, which keeps a search in flight so that a query
        // change has something to cancel.
        val vm = ExerciseSearchViewModel(object : ExerciseDbApiService {
            override suspend fun searchExercises(query: String) = awaitCancellation()
            override suspend fun getExerciseById(id: String) = awaitCancellation()
        })
        vm.onEvent(ExerciseSearchEvent.OnQueryChanged("sq"))
        // Advances the main looper by 400 ms so that any delay before the request runs out. The
        // call then hangs with loading set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(vm.state.loading)
        // The new query cancels the hanging call, and that cancellation must not appear as an
        // error.
        vm.onEvent(ExerciseSearchEvent.OnQueryChanged("squ"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, vm.state.error)
    }

    @Test
    fun idDesconocidoMuestraError() {
        // Replaces the home content with the detail screen, bound to a new ViewModel, for an id
        // the server does not know.
        app.lanzar().onActivity {
            it.setContent { ExerciseDetailScreen(ExerciseDetailViewModel(AppConstants.Api.exerciseDb()), "no-existe", onSelect = {}) }
        }
        // This is the text ExerciseDetailViewModel builds from a 404 reply, shown by the screen
        // after "Error: ".
        rule.esperarTexto("Error: Error HTTP 404")
    }

    @Test
    fun servicioInalcanzableMuestraError() {
        val url = Suplente.servidor.urlExerciseDb()
        // Binds port 0 and closes the socket at once. This yields a local port that normally has
        // no listener, so connecting fails.
        val cerrado = ServerSocket(0).use { it.localPort }
        // Must be set before lanzar so that the service created by the app reads this URL.
        System.setProperty(AppConstants.Api.EXERCISE_DB_URL, "http://127.0.0.1:$cerrado/")
        try {
            app.lanzar()
            buscar("sq")
            rule.esperarTexto("Failed to connect", substring = true)
        } finally {
            // Restored in finally so that later tests in the same JVM reach the server again, even
            // when this test fails.
            System.setProperty(AppConstants.Api.EXERCISE_DB_URL, url)
        }
    }
}

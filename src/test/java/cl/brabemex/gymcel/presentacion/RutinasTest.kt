/*
 * Seeds the database through guardarRutina or direct DAO calls before AppLanzada launches
 * MainActivity, so the screens' first reads already see that data. The tests then drive the home
 * screen, the routine form and the routine selector with the empty compose rule. Written rows are
 * checked through baseDeDatos(), which returns the same database the app uses.
 */
package cl.brabemex.gymcel.presentacion

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cl.brabemex.gymcel.AppLanzada
import cl.brabemex.gymcel.baseDeDatos
import cl.brabemex.gymcel.data.local.entities.TreinoEntity
import cl.brabemex.gymcel.esperarTexto
import cl.brabemex.gymcel.guardarRutina
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's counts, the routine form and the routine selector, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class RutinasTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule
    val app = AppLanzada()

    /**
     * Scrolls first because the button can sit below the visible part of the form. Then it
     * searches and clicks the result with the given name, which comes from the API.
     */
    private fun elegirEjercicio(busqueda: String, nombre: String) {
        rule.onNodeWithText("Agregar ejercicio").performScrollTo().performClick()
        rule.onNode(hasSetTextAction()).performTextInput(busqueda)
        rule.esperarTexto(nombre)
        rule.onNodeWithText(nombre).performClick()
    }

    @Test
    fun inicioCuentaRutinasYEntrenamientos() {
        // The workout inserted below points to this routine. Two routines and one workout give the
        // counts expected on the home screen.
        val id = guardarRutina("Pierna", "sq01")
        guardarRutina("Torso", "bp01")
        runBlocking { baseDeDatos().treinoDao().insert(TreinoEntity(rutina_id = id, timestamp = 1, done = true)) }
        app.lanzar()
        rule.esperarTexto("Rutinas guardadas: 2")
        rule.onNodeWithText("Entrenamientos: 1").assertExists()
    }

    @Test
    fun rutinaConDosEjerciciosElegidosSeGuardaEnOrden() {
        app.lanzar()
        rule.onNodeWithText("Nueva rutina").performClick()
        elegirEjercicio("squat", "barbell full squat")
        // The new item row shows the exercise id, because agregarEjercicio stores the id in place
        // of a name.
        rule.esperarTexto("sq01")
        elegirEjercicio("bench", "barbell bench press")
        rule.esperarTexto("bp01")
        rule.onNodeWithText("Nombre").performTextInput("Pierna")
        // Saving goes back to the home screen, whose count confirms that the routine was written.
        rule.onNodeWithText("Guardar rutina").performScrollTo().performClick()
        rule.esperarTexto("Rutinas guardadas: 1")

        val rutinas = runBlocking { baseDeDatos().maestroRutinaDao().getAll() }
        assertEquals(listOf("Pierna"), rutinas.map { it.rutina.name })
        // The order index follows the order in which the exercises were picked, starting at 0.
        assertEquals(listOf("sq01" to 0, "bp01" to 1), rutinas[0].items.map { it.exercise_externalid to it.order_index })
    }

    @Test
    fun nombreVacioNoSeGuarda() {
        app.lanzar()
        rule.onNodeWithText("Nueva rutina").performClick()
        rule.onNodeWithText("Guardar rutina").performClick()
        // A blank name stops guardar before any write, so the routine count stays 0.
        rule.esperarTexto("La rutina necesita un nombre")
        assertEquals(0, runBlocking { baseDeDatos().rutinaDao().count() })
    }

    @Test
    fun selectorListaLasRutinasYAbreLaElegida() {
        guardarRutina("Pierna", "sq01", "lu01")
        guardarRutina("Torso", "bp01")
        app.lanzar()
        rule.onNodeWithText("Entrenar").performClick()
        // This line is built from the routine's day and item count: guardarRutina always sets
        // Lunes, and Pierna has two items.
        rule.esperarTexto("Lunes · 2 ejercicios")
        rule.onNodeWithText("Pierna").assertExists()
        rule.onNodeWithText("Torso").performClick()
        // The opened session shows Torso's bp01 item under the name the API returns.
        rule.esperarTexto("barbell bench press")
        rule.onNodeWithText("Registrar serie").assertExists()
    }

    @Test
    fun selectorSinRutinasLoDice() {
        app.lanzar()
        rule.onNodeWithText("Entrenar").performClick()
        // Once the empty list has been read, the screen shows this text instead of a loading
        // state.
        rule.esperarTexto("No hay rutinas guardadas")
    }
}

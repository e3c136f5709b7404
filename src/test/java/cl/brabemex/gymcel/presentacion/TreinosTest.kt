/*
 * Seeds routines, launches MainActivity, and drives the workout session and the history screen,
 * checking the written rows through baseDeDatos(). The session tests show that
 * DetalleTreinoViewModel creates one treino on the first set and records rest times from the
 * second set on. They also show that invalid input writes nothing. The history tests insert
 * finished workouts directly and check their order, title format and set lines.
 */
package cl.brabemex.gymcel.presentacion

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cl.brabemex.gymcel.AppLanzada
import cl.brabemex.gymcel.baseDeDatos
import cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity
import cl.brabemex.gymcel.data.local.entities.TreinoEntity
import cl.brabemex.gymcel.esperarTexto
import cl.brabemex.gymcel.guardarRutina
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The workout session, opened from the routine selector, and the workout log, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class TreinosTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule
    val app = AppLanzada()

    private fun entrenar(rutina: String) {
        rule.onNodeWithText("Entrenar").performClick()
        rule.esperarTexto(rutina)
        rule.onNodeWithText(rutina).performClick()
    }

    /**
     * Index 0 picks the fields of the routine's first exercise. Text replacement clears the
     * previous set's values, but the RIR field is left alone.
     */
    private fun serie(reps: String, carga: String) {
        rule.onAllNodesWithText("Reps")[0].performTextReplacement(reps)
        rule.onAllNodesWithText("Carga (kg)")[0].performTextReplacement(carga)
        rule.onAllNodesWithText("Registrar serie")[0].performClick()
    }

    @Test
    fun seriesQuedanEnUnTreinoQueSeTermina() {
        guardarRutina("Pierna", "sq01", "bp01")
        app.lanzar()
        entrenar("Pierna")
        rule.esperarTexto("barbell full squat")
        // RIR is typed only once and serie never replaces it, so both sets carry 2.
        rule.onAllNodesWithText("RIR")[0].performTextInput("2")
        serie("8", "60")
        // Waiting for the displayed last set also waits for the insert, so the second set is
        // written after the first.
        rule.esperarTexto("Última serie: 8 x 60.0 kg · RIR 2")
        // The comma decimal is accepted because registrarSerie turns "70,5" into 70.5.
        serie("6", "70,5")
        rule.esperarTexto("Última serie: 6 x 70.5 kg · RIR 2")

        val db = baseDeDatos()
        val treinos = runBlocking { db.maestroTreinoDao().getAll() }
        // Both sets went into a single treino, the one created by the first set.
        assertEquals(1, treinos.size)
        assertEquals(listOf(8, 6), treinos[0].items.map { it.effective_reps })
        // The first set has no earlier set, so its rest_nanos is null. The second set gets the
        // nanoTime gap between the two sets.
        assertNull(treinos[0].items[0].rest_nanos)
        assertNotNull(treinos[0].items[1].rest_nanos)

        rule.onNodeWithText("Notas").performTextInput("Bien")
        // terminar marks the treino done and stores the notes. Blank notes would be stored as
        // null.
        rule.onNodeWithText("Terminar entrenamiento").performScrollTo().performClick()
        rule.esperarTexto("Terminado")
        val terminado = runBlocking { db.treinoDao().getById(treinos[0].treino.id) }
        assertEquals(true to "Bien", terminado.done to terminado.notas)
    }

    @Test
    fun repsQueNoSonNumeroNoSeGuardan() {
        guardarRutina("Pierna", "sq01")
        app.lanzar()
        entrenar("Pierna")
        rule.esperarTexto("barbell full squat")
        // Non-numeric reps are rejected before any coroutine starts, so no treino is ever created.
        serie("ocho", "60")
        rule.esperarTexto("Reps y carga deben ser números")
        assertEquals(0, runBlocking { baseDeDatos().treinoDao().count() })
    }

    @Test
    fun rutinaInexistenteNoSeEncuentra() {
        val id = guardarRutina("Pierna", "sq01")
        app.lanzar()
        rule.onNodeWithText("Entrenar").performClick()
        rule.esperarTexto("Pierna")
        // Deletes the routine after the selector has listed it, so opening it loads null from
        // getById.
        runBlocking { baseDeDatos().rutinaDao().deleteById(id) }
        rule.onNodeWithText("Pierna").performClick()
        // Shown when DetalleTreinoViewModel has finished loading and rutina is still null.
        rule.esperarTexto("Rutina no encontrada")
    }

    @Test
    fun historialMasNuevoPrimeroConSusSeries() {
        val rutina = guardarRutina("Pierna", "sq01")
        val db = baseDeDatos()
        runBlocking {
            // Inserts two finished workouts in different months, the later one with 9 reps, to
            // check that the history shows the later one first.
            listOf(Calendar.JANUARY to 7, Calendar.FEBRUARY to 9).forEach { (mes, reps) ->
                val cuando = Calendar.getInstance().apply { set(2024, mes, 10, 12, 0) }.timeInMillis
                val treino = db.treinoDao().insert(TreinoEntity(rutina_id = rutina, timestamp = cuando, done = true))
                db.itemTreinoDao().insert(ItemTreinoEntity(treino_id = treino, exercise_externalid = "sq01", effective_reps = reps,
                    effective_load = 50.0, load_unit = "kg", rir = null, rest_nanos = null))
            }
        }
        app.lanzar()
        rule.onNodeWithText("Historial").performClick()
        rule.esperarTexto("Pierna", substring = true)
        // Only workout titles hold the routine name after a middle dot, so this collects them in
        // screen order.
        val titulos = rule.onAllNodesWithText("· Pierna", substring = true).fetchSemanticsNodes()
            .map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() }
        // Titles use day/month/year and 24-hour time, with the newest workout first.
        assertEquals(listOf("10/02/2024 12:00 · Pierna", "10/01/2024 12:00 · Pierna"), titulos)
        // A null RIR is shown as a dash. Only the newer workout's set line is checked here.
        rule.onNodeWithText("sq01: 9 x 50.0 kg · RIR -").assertExists()
    }

    @Test
    fun historialVacioLoDice() {
        app.lanzar()
        rule.onNodeWithText("Historial").performClick()
        // Without any workouts, the history screen shows this text instead of a list.
        rule.esperarTexto("No hay entrenamientos registrados")
    }
}

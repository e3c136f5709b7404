/*
 * Starts Suplente.servidor before MainActivity launches, waits for the home screen to show its
 * loaded routine count, and only then dumps the semantics texts and draws the window. Waiting
 * first means both outputs reflect the settled screen and not the first frame.
 */
package cl.brabemex.gymcel

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: MainActivity opens on the home screen. Run alone (README), it prints the texts
 * that the home screen shows and writes its screenshot to target/gymcel-home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * Reading the lazy property starts the server and sets the API URL properties. This runs in
     * the constructor, before the rule launches MainActivity, so the activity reads those URLs.
     */
    init {
        Suplente.servidor
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun abreEnInicio() {
        // esperarTexto advances the main looper while it polls, so the coroutine in
        // HomeViewModel.cargar gets to set the count.
        rule.esperarTexto("Rutinas guardadas: 0")
        rule.onNodeWithText("Nueva rutina").assertExists()

        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }.forEach { println("Inicio: ${it.text}") }
        val vista = rule.activity.window.decorView
        // The class-level GraphicsMode NATIVE is what makes this draw real pixels under
        // Robolectric. Taking the size after the wait gives the laid-out window.
        val imagen = Bitmap.createBitmap(vista.width, vista.height, Bitmap.Config.ARGB_8888)
        vista.draw(Canvas(imagen))
        // The path is relative to the working directory. FileOutputStream throws if the target
        // directory does not exist.
        File("target/gymcel-home.png").outputStream().use { imagen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

// The app's start here: Robolectric hosts MainActivity (no device or emulator can be had), with
// the stand-in backend (BackendStub) on 127.0.0.1, and writes a PNG of the screen that it shows.
// Run by the README's start command: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.melreren.vibereel.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.melreren.vibereel.MainActivity
import com.melreren.vibereel.data.Repository
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Waits up to ten seconds for a users row to reach the backend, then draws the root view to a PNG
 * at the vibereel.screenshot property, or target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val backend = BackendStub()
        System.setProperty(Repository.BASE_URL_PROPERTY, backend.start())
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            compose.waitUntil(10_000) { backend.rows("users").isNotEmpty() }
            compose.waitForIdle()
            val view = activity.window.decorView.rootView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(System.getProperty("vibereel.screenshot") ?: "target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("MainActivity started against ${System.getProperty(Repository.BASE_URL_PROPERTY)}; " +
                "screen written to ${file.absolutePath}")
        }
        backend.stop()
    }
}

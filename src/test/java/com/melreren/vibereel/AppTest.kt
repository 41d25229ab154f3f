package com.melreren.vibereel

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.melreren.vibereel.data.Repository
import com.melreren.vibereel.stubs.BackendStub
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the stand-in backend on 127.0.0.1 for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    val backend = BackendStub()

    @Before
    fun startBackend() {
        // The view models' factory keeps the first test's Application in a static field; each
        // test has its own Application, as each start of the app has.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        System.setProperty(Repository.BASE_URL_PROPERTY, backend.start())
    }

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        scenario?.close()
        backend.stop()
    }

    fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitForRows(table: String, count: Int) = compose.waitUntil(10_000) { backend.rows(table).size >= count }
}

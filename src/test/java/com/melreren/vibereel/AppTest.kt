/*
 * Base class for the app's Robolectric tests. Each test gets a fresh BackendStub and a reset
 * view-model factory. Before anything launches, it points Repository at the BackendStub's URL
 * through the system property, and it tears both down afterwards. The helpers wait on UI text or
 * on backend rows, with a 10-second limit.
 */
package com.melreren.vibereel

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.melreren.vibereel.data.Repository
import com.melreren.vibereel.stubs.BackendStub
import com.melreren.vibereel.util.Constants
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

    /**
     * The rule is empty because launch starts the activity through ActivityScenario, not through
     * the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    val backend = BackendStub()

    /**
     * This must run before launch, because Repository reads the base URL only once, when it is
     * built.
     */
    @Before
    fun startBackend() {
        // The view models' factory keeps the first test's Application in a static field; each
        // test has its own Application, as each start of the app has.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // start() returns the URL that Repository uses as its base.
        System.setProperty(Repository.BASE_URL_PROPERTY, backend.start())
    }

    var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        // scenario is still null when a test never called launch.
        scenario?.close()
        backend.stop()
    }

    fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /** Starts the app and waits for the anonymous sign-in; returns the new user's id. */
    fun signIn(): String {
        launch()
        // single() throws unless exactly one users row exists, so a second sign-in fails the test.
        waitForRows(Constants.TABLE_USERS, 1)
        return backend.rows(Constants.TABLE_USERS).single().get("id").asString
    }

    /**
     * waitUntil throws after 10 000 ms without a match; substring lets a test match part of a
     * longer message.
     */
    fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    fun typeMood(mood: String) = compose.onNode(hasSetTextAction()).performTextInput(mood)

    /** The top bar's icon buttons, which carry no text: 0 is favorites, 1 is settings (while the mood field is empty). */
    fun topBarButton(index: Int) = compose.onAllNodes(
        SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
    )[index]

    /**
     * The check is at least count rows, so extra rows don't keep the wait from ending.
     */
    fun waitForRows(table: String, count: Int) = compose.waitUntil(10_000) { backend.rows(table).size >= count }
}

/*
 * Checks the anonymous sign-in at start. A first start inserts a users row and saves its id and
 * the logged-in flag. A start with saved prefs inserts nothing, and a failing backend leaves the
 * prefs empty without a crash.
 */
package com.melreren.vibereel

import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.melreren.vibereel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : AppTest() {

    /**
     * A getter, so each use looks up the prefs of the running test's application.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)

    @Test
    fun firstStartCreatesAnAnonymousUserAndSavesIt() {
        launch()
        waitForRows(Constants.TABLE_USERS, 1)
        // A separate wait, since the row existing doesn't mean the prefs have been written yet.
        compose.waitUntil(10_000) { prefs.getBoolean(Constants.KEY_IS_LOGGED_IN, false) }
        val user = backend.rows(Constants.TABLE_USERS).single()
        assertEquals("anonymous", user.get("provider").asString)
        assertEquals(user.get("id").asString, prefs.getString(Constants.KEY_USER_ID, null))
    }

    @Test
    fun laterStartReusesTheSavedUser() {
        // commit writes at once, so the prefs hold the user before the activity starts.
        prefs.edit().putString(Constants.KEY_USER_ID, "saved-user").putBoolean(Constants.KEY_IS_LOGGED_IN, true).commit()
        launch()
        compose.waitForIdle()
        assertTrue(backend.rows(Constants.TABLE_USERS).isEmpty())
        assertEquals("saved-user", prefs.getString(Constants.KEY_USER_ID, null))
    }

    @Test
    fun backendErrorLeavesNoUserAndNoCrash() {
        backend.failure = "unavailable"
        launch()
        compose.waitForIdle()
        // waitForIdle doesn't wait for the network call, so the sleep gives the failing sign-in
        // time to finish before the checks.
        Thread.sleep(500)
        compose.onNodeWithText("Movies that match your mood").assertExists()
        assertNull(prefs.getString(Constants.KEY_USER_ID, null))
        assertFalse(prefs.getBoolean(Constants.KEY_IS_LOGGED_IN, false))
    }
}

/*
 * Checks the favorites and settings screens reached from the mood screen's top bar: favorites
 * limited to the saved user, the empty and error states, and a settings link opened as a view
 * intent.
 */
package com.melreren.vibereel

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.melreren.vibereel.data.Repository
import com.melreren.vibereel.util.Constants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FavoritesAndSettingsTest : AppTest() {

    @Test
    fun favoritesOfTheSavedUserAreShown() {
        val userId = signIn()
        // A fresh Repository reaches the same backend through the system property that
        // startBackend set.
        runBlocking { Repository().addFavorite(userId, "Paterson") }
        runBlocking { Repository().addFavorite("someone-else", "Alien") }
        topBarButton(0).performClick()
        waitForText("Paterson")
        compose.onNodeWithText("Alien").assertDoesNotExist()
    }

    @Test
    fun noFavoritesShowsTheEmptyState() {
        signIn()
        topBarButton(0).performClick()
        waitForText("No favorites yet")
    }

    @Test
    fun favoritesWithoutASavedUserShowTheError() {
        // Set before launch, so sign-in fails and no user id is saved.
        backend.failure = "unavailable"
        launch()
        topBarButton(0).performClick()
        waitForText("User not logged in", substring = true)
    }

    @Test
    fun privacyPolicyOpensInTheBrowser() {
        launch()
        topBarButton(1).performClick()
        compose.onNodeWithText("Privacy Policy").performClick()
        // Robolectric records the started intent instead of opening a browser.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Constants.PRIVACY_URL, intent.dataString)
    }
}

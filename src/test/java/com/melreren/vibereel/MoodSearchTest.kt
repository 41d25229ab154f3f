/*
 * Runs mood searches through the UI against the backend: chips and typed moods, the recorded
 * mood_searches row with its category and user, empty and error results, and adding a favorite
 * from a result card.
 */
package com.melreren.vibereel

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.melreren.vibereel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Test

class MoodSearchTest : AppTest() {

    /**
     * Scrolls first, since the button can sit below the visible area.
     */
    private fun findMyVibe() = compose.onNodeWithText("Find My Vibe").performScrollTo().performClick()

    @Test
    fun chipLeadsToRecommendationsAndRecordsTheSearch() {
        val userId = signIn()
        // Tapping the chip puts its text into the mood field, which the next line checks.
        compose.onNodeWithText("Need a laugh").performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).assertTextContains("Need a laugh")
        findMyVibe()
        waitForText("Recommendations for Need a laugh")
        waitForText("Airplane!")
        // Several cards can hold this phrase, so the check passes on the first match.
        compose.onAllNodesWithText("fits your mood: laugh", substring = true).onFirst().assertExists()
        // single() fails if the search was recorded more than once.
        val search = backend.rows(Constants.TABLE_MOOD_SEARCHES).single()
        assertEquals("Comedy/Humor", search.get("mood_category").asString)
        assertEquals(userId, search.get("user_id").asString)
    }

    @Test
    fun earlierCategoryWinsAnOverlap() {
        signIn()
        // This text holds words from two categories; the expected row names the earlier one,
        // Comedy/Humor.
        typeMood("dark comedy")
        findMyVibe()
        waitForRows(Constants.TABLE_MOOD_SEARCHES, 1)
        assertEquals("Comedy/Humor", backend.rows(Constants.TABLE_MOOD_SEARCHES).single().get("mood_category").asString)
    }

    @Test
    fun blankMoodKeepsTheButtonDisabled() {
        launch()
        // Text made only of spaces counts as blank, so the button stays disabled.
        typeMood("   ")
        compose.onNodeWithText("Find My Vibe").assertIsNotEnabled()
    }

    @Test
    fun moodWithNoMatchShowsTheEmptyState() {
        signIn()
        typeMood("zzz")
        findMyVibe()
        waitForText("No recommendations for this mood")
    }

    @Test
    fun backendErrorIsShown() {
        signIn()
        // Set after sign-in, so only the search fails, and its text must reach the error screen.
        backend.failure = "model overloaded"
        typeMood("funny")
        findMyVibe()
        waitForText("model overloaded", substring = true)
    }

    @Test
    fun addingARecommendationMakesAFavoritesRow() {
        val userId = signIn()
        typeMood("scary horror")
        findMyVibe()
        waitForText("Alien")
        // Clicks the first card's button; the expected row names Alien, the first result for this
        // mood.
        compose.onAllNodesWithText("Add to favorites").onFirst().performClick()
        waitForRows(Constants.TABLE_FAVORITES, 1)
        val favorite = backend.rows(Constants.TABLE_FAVORITES).single()
        assertEquals("Alien", favorite.get("content_item_id").asString)
        assertEquals(userId, favorite.get("user_id").asString)
    }
}

/*
 * Checks that the first screen after start is the mood screen, with its headline and search
 * button.
 */
package com.melreren.vibereel

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import org.junit.Test

class MainActivityTest : AppTest() {

    @Test
    fun startShowsTheMoodScreen() {
        launch()
        compose.onNodeWithText("Movies that match your mood").assertIsDisplayed()
        // The button may lie below the visible area, so it is scrolled to first.
        compose.onNodeWithText("Find My Vibe").performScrollTo().assertIsDisplayed()
    }
}

/*
 * Hosts MoodInputScreen and RecommendationsScreen in a NavHost of its own. It checks that the
 * second screen shows results for the mood typed on the first, through the view model they share.
 */
package com.melreren.vibereel

import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melreren.vibereel.ui.navigation.Screen
import com.melreren.vibereel.ui.screens.MoodInputScreen
import com.melreren.vibereel.ui.screens.RecommendationsScreen
import org.junit.Test

class RecommendationsRouteTest : AppTest() {

    // Nothing in the app navigates to this route, so the test hosts the two destinations itself.
    @Test
    fun showsTheRecommendationsForTheMoodTypedOnTheMoodScreen() {
        launch()
        lateinit var navController: NavHostController
        // setContent replaces the activity's own navigation with this two-destination graph.
        scenario!!.onActivity {
            it.setContent {
                navController = rememberNavController()
                NavHost(navController, startDestination = Screen.MoodInput.route) {
                    composable(Screen.MoodInput.route) { MoodInputScreen(navController) }
                    composable(Screen.Recommendations.route) { RecommendationsScreen(navController) }
                }
            }
        }
        // The mood is typed before navigating, so the mood screen's view model already holds the
        // text.
        typeMood("scary")
        // navigate has to run on the main thread.
        compose.runOnUiThread { navController.navigate(Screen.Recommendations.route) }
        waitForText("Recommendations for scary")
        waitForText("Alien")
    }
}

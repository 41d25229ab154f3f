/*
 * Builds the app's single navigation graph, which starts at the mood input screen and maps each
 * Screen route to its screen composable. Every screen gets the same controller, so it can navigate
 * to other routes or go back. Only the movie results destination takes an argument: it reads the
 * mood path segment from the back stack entry and passes it to the screen.
 */
package com.melreren.vibereel.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.melreren.vibereel.ui.screens.FavoritesScreen
import com.melreren.vibereel.ui.screens.MovieResultsScreen
import com.melreren.vibereel.ui.screens.MoodInputScreen
import com.melreren.vibereel.ui.screens.RecommendationsScreen
import com.melreren.vibereel.ui.screens.SettingsScreen

@Composable
fun AppNavigation() {
    // Remembered so the back stack survives recomposition.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = Screen.MoodInput.route
    ) {
        composable(Screen.MoodInput.route) {
            MoodInputScreen(navController)
        }
        composable(Screen.Recommendations.route) {
            RecommendationsScreen(navController)
        }
        // The argument name must match the {mood} placeholder in Screen.MovieResults.route.
        composable(
            route = Screen.MovieResults.route,
            arguments = listOf(navArgument("mood") { type = NavType.StringType })
        ) { backStackEntry ->
            val mood = backStackEntry.arguments?.getString("mood") ?: ""
            // A missing argument is passed as an empty string, not null.
            MovieResultsScreen(navController, mood)
        }
        composable(Screen.Favorites.route) {
            FavoritesScreen(navController)
        }
        composable(Screen.Settings.route) {
            SettingsScreen(navController)
        }
    }
}

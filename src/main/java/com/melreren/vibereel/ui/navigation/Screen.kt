/*
 * Keeps each destination's route string in one place, so navigation graph and callers agree.
 */
package com.melreren.vibereel.ui.navigation

sealed class Screen(val route: String) {
    object MoodInput : Screen("mood_input")
    object Recommendations : Screen("recommendations")
    object MovieResults : Screen("movie_results/{mood}") {
        /**
         * Fills the placeholder, for example "happy" gives "movie_results/happy".
         */
        fun createRoute(mood: String) = "movie_results/$mood"
    }
    object Favorites : Screen("favorites")
    object Settings : Screen("settings")
}

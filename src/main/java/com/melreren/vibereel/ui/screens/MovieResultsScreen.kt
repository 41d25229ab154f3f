/*
 * Shows recommendations for a mood, reached either with the mood in the route or with the text
 * already typed on the mood screen. Both entries take MoodInputViewModel from the MoodInput back
 * stack entry and start a search in a LaunchedEffect. They then draw the same
 * RecommendationResults body from the view model's uiState and moodText, and favorites are added
 * through that same view model.
 */
package com.melreren.vibereel.ui.screens

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melreren.vibereel.R
import com.melreren.vibereel.model.Recommendation
import com.melreren.vibereel.ui.components.BackScaffold
import com.melreren.vibereel.ui.components.CardList
import com.melreren.vibereel.ui.components.CenteredMessage
import com.melreren.vibereel.ui.navigation.Screen
import com.melreren.vibereel.ui.viewmodel.MoodInputViewModel

/**
 * Recommendations for the mood in the route. It shares the mood screen's view model, so the
 * user signed in there is the one whose search is recorded.
 */
@Composable
fun MovieResultsScreen(navController: NavController, mood: String) {
    val viewModel = moodInputViewModel(navController)
    // Keyed on mood, so the search runs on the first composition and again if the route's mood
    // changes, but not on every recomposition.
    LaunchedEffect(mood) {
        // The route's mood is written into the shared view model first; swapping these two calls
        // would start the search before the mood is set.
        viewModel.updateMoodText(mood)
        viewModel.findRecommendations()
    }
    RecommendationResults(navController, viewModel)
}

/**
 * Recommendations for the mood typed on the mood screen.
 */
@Composable
fun RecommendationsScreen(navController: NavController) {
    val viewModel = moodInputViewModel(navController)
    // Keyed on Unit, so one search runs each time this destination enters composition, using the
    // text the mood screen already holds.
    LaunchedEffect(Unit) {
        viewModel.findRecommendations()
    }
    RecommendationResults(navController, viewModel)
}

@Composable
private fun moodInputViewModel(navController: NavController): MoodInputViewModel {
    // getBackStackEntry throws IllegalArgumentException when MoodInput isn't on the back stack, so
    // both screens must be reached from the mood screen. remember keeps the lookup from repeating
    // on each recomposition.
    val moodInputEntry = remember(navController) { navController.getBackStackEntry(Screen.MoodInput.route) }
    // Scoping the view model to that entry's store returns the mood screen's own instance, not a
    // new one for this destination.
    return viewModel(moodInputEntry)
}

@Composable
private fun RecommendationResults(navController: NavController, viewModel: MoodInputViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    val mood by viewModel.moodText.collectAsState()
    val context = LocalContext.current
    // Back returns the shared view model to Idle, so the mood screen shows no stale error.
    val onBack: () -> Unit = {
        viewModel.resetState()
        navController.popBackStack()
    }
    // BackHandler catches the system back gesture, so it also resets the state, just as the top
    // bar's arrow does.
    BackHandler(onBack = onBack)
    // The title reads moodText, so it follows the shared field. Idle shares the loading branch
    // because the first frame is drawn before the LaunchedEffect has started the search.
    BackScaffold(title = stringResource(R.string.recommendations_for, mood), onBack = onBack) { padding ->
        when (val state = uiState) {
            is MoodInputViewModel.UiState.Idle,
            is MoodInputViewModel.UiState.Loading ->
                CenteredMessage(stringResource(R.string.loading), padding, loading = true)
            is MoodInputViewModel.UiState.Error ->
                CenteredMessage("${stringResource(R.string.error_occurred)}\n${state.message}", padding)
            is MoodInputViewModel.UiState.Success ->
                if (state.response.recommendations.isEmpty()) {
                    CenteredMessage(stringResource(R.string.no_recommendations), padding)
                } else {
                    CardList(state.response.recommendations, padding) { recommendation ->
                        RecommendationCard(recommendation) {
                            // The favorite call reports back through a message callback, which is
                            // shown as a short toast.
                            viewModel.addToFavorites(recommendation.contentItemId) { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
        }
    }
}

@Composable
private fun RecommendationCard(recommendation: Recommendation, onAddToFavorites: () -> Unit) {
    Text(
        text = recommendation.contentItemId,
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
    Text(text = recommendation.aiReasoning, style = MaterialTheme.typography.bodyMedium)
    // The relevance score fills the rating string's format argument.
    Text(
        text = stringResource(R.string.rating, recommendation.relevanceScore),
        style = MaterialTheme.typography.labelMedium
    )
    TextButton(onClick = onAddToFavorites) {
        Text(stringResource(R.string.add_to_favorites))
    }
}

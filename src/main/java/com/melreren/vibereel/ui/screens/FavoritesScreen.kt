/*
 * Shows the favorites held by FavoritesViewModel. The screen collects the view model's UiState and
 * maps each state to one body: a spinner while loading, the error text, an empty message, or one
 * card for each favorite.
 */
package com.melreren.vibereel.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melreren.vibereel.R
import com.melreren.vibereel.ui.components.BackScaffold
import com.melreren.vibereel.ui.components.CardList
import com.melreren.vibereel.ui.components.CenteredMessage
import com.melreren.vibereel.ui.viewmodel.FavoritesViewModel

/**
 * The saved user's favorites, each shown by its content item.
 */
@Composable
fun FavoritesScreen(
    navController: NavController,
    viewModel: FavoritesViewModel = viewModel()
) {
    // Each new UiState value recomposes the screen with the matching branch.
    val uiState by viewModel.uiState.collectAsState()
    // Back pops this screen off the stack.
    BackScaffold(title = stringResource(R.string.favorites), onBack = { navController.popBackStack() }) { padding ->
        when (val state = uiState) {
            is FavoritesViewModel.UiState.Loading ->
                CenteredMessage(stringResource(R.string.loading), padding, loading = true)
            is FavoritesViewModel.UiState.Error ->
                CenteredMessage("${stringResource(R.string.error_occurred)}\n${state.message}", padding)
            is FavoritesViewModel.UiState.Success ->
                if (state.favorites.isEmpty()) {
                    // A successful load with no rows shows the empty message, not an error.
                    CenteredMessage(stringResource(R.string.no_favorites), padding)
                } else {
                    // Each card shows only the favorite's content item id, with no further
                    // actions.
                    CardList(state.favorites, padding) { favorite ->
                        Text(text = favorite.contentItemId, style = MaterialTheme.typography.titleMedium)
                    }
                }
        }
    }
}

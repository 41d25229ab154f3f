/*
 * Builds the mood entry screen as one scrollable column. The text field and the mood chips pass
 * text to the view model, and a button turns the current text into a results route and navigates
 * there. The mood text and the UI state arrive as State objects that are read during composition,
 * so the button's enabled and loading flags and the error banner recompose whenever the view model
 * changes them. Chip taps and the button both clear focus and hide the keyboard before acting.
 */
package com.melreren.vibereel.ui.screens

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.melreren.vibereel.R
import com.melreren.vibereel.ui.components.AppFooter
import com.melreren.vibereel.ui.navigation.Screen
import com.melreren.vibereel.ui.viewmodel.MoodInputViewModel

/**
 * Main content composable for the mood input screen
 */
@Composable
internal fun MoodInputScreenContent(
    innerPadding: PaddingValues,
    viewModel: MoodInputViewModel,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    moodText: State<String>,
    context: Context,
    navController: NavController,
    uiState: State<MoodInputViewModel.UiState>
) {
    // The scroll modifier is on the outer column, so the footer scrolls with the content and is
    // not pinned to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // spacedBy adds 32dp between every child, Spacers included, so each Spacer's height is
        // added to the gaps around it.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            // Tagline/Header
            NeonGlowText(
                text = stringResource(R.string.tagline),
                modifier = Modifier.fillMaxWidth()
            )

            // With the 32dp gaps on both sides, the tagline and the text field end up 24 + 32 + 32
            // = 88dp apart.
            Spacer(modifier = Modifier.height(24.dp))

            // Cinematic text field
            GlassmorphismTextField(
                value = moodText.value,
                onValueChange = remember(viewModel) { { viewModel.updateMoodText(it) } },
                onClear = remember(viewModel) { { viewModel.clearMoodText() } },
                focusManager = focusManager,
                keyboardController = keyboardController
            )

            // Mood suggestions (mood chips only)
            NeonGlowText(
                text = stringResource(R.string.mood_suggestions),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 20.sp
            )

            // The remember keys make a new lambda only when the view model, the focus manager or
            // the keyboard controller changes, not on each recomposition.
            CinematicMoodChips(
                onChipClick = remember(viewModel, focusManager, keyboardController) {
                    { mood: String ->
                        viewModel.updateMoodText(mood)
                        // Picking a chip ends editing, so the field does not stay focused after
                        // its text is set from outside.
                        focusManager.clearFocus()
                        // The keyboard controller may be null, and then hiding is skipped.
                        keyboardController?.hide()
                    }
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Find My Vibe button
            val onFindVibe = remember(moodText, focusManager, keyboardController, context, navController) {
                {
                    // The lambda is remembered against the State object, not its value, so it
                    // reads the current text at click time without being rebuilt on every
                    // keystroke.
                    Log.d("MoodInputScreen", "Find My Vibe button pressed - mood: '${moodText.value}'")

                    // Always clear focus first
                    focusManager.clearFocus()
                    keyboardController?.hide()

                    // Validate and navigate
                    if (moodText.value.isBlank()) {
                        // isBlank also matches whitespace-only input such as "   ". The button is
                        // disabled in that case, so this branch only runs if onFindVibe is invoked
                        // some other way.
                        Toast.makeText(
                            context,
                            "Please pick a mood or type how you're feeling",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        try {
                            // Trimming means input of "  happy " builds its route from "happy".
                            val route = Screen.MovieResults.createRoute(moodText.value.trim())
                            Log.d("MoodInputScreen", "Navigating to route: $route")
                            navController.navigate(route)
                        } catch (e: Exception) {
                            // An exception from createRoute or navigate leads to a retry with a
                            // fixed mood. That fallback call sits outside the try, so if it throws
                            // as well, the exception propagates.
                            Log.e("MoodInputScreen", "Navigation failed", e)
                            // Fallback navigation
                            navController.navigate(Screen.MovieResults.createRoute("Popular This Week"))
                        }
                    }
                }
            }

            // The button is enabled only when the text is non-blank and the state is not Loading.
            // For example, "sad" while Loading gives a disabled button that shows the loading
            // look.
            CinematicActionButton(
                onClick = onFindVibe,
                enabled = moodText.value.isNotBlank() &&
                         uiState.value !is MoodInputViewModel.UiState.Loading,
                isLoading = uiState.value is MoodInputViewModel.UiState.Loading,
                moodText = moodText.value
            )

            // Error message
            if (uiState.value is MoodInputViewModel.UiState.Error) {
                // The cast depends on the Error check just above. The background uses the same RGB
                // as the text, at alpha 0x33 (about 20% opacity).
                Text(
                    text = (uiState.value as MoodInputViewModel.UiState.Error).message,
                    color = Color(0xFFFF6B6B),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .background(
                            Color(0x33FF6B6B),
                            RoundedCornerShape(12.dp)
                        )
                        .padding(16.dp)
                )
            }

            // Together with the 32dp gap before it, this leaves 64dp between the last visible item
            // and the footer.
            Spacer(modifier = Modifier.height(32.dp))
        }

        // Footer
        AppFooter()
    }
}

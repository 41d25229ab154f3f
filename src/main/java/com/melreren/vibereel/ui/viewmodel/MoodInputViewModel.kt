/*
 * Keeps the mood text, the current user id and the recommendation screen state as read-only
 * StateFlows backed by private mutable ones. On creation it restores a saved, logged-in user id,
 * or else creates an anonymous user and stores it. findRecommendations takes the current mood,
 * records a mood search when a user id is known, and then asks the repository for AI
 * recommendations. It moves uiState from Loading to Success or Error. addToFavorites also depends
 * on the user id, so both it and mood-search saving wait on the startup step finishing.
 */
package com.melreren.vibereel.ui.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melreren.vibereel.data.ApiResult
import com.melreren.vibereel.data.PreferencesManager
import com.melreren.vibereel.data.Repository
import com.melreren.vibereel.model.AiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoodInputViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "MoodInputViewModel"
    private val repository = Repository()
    private val prefsManager = PreferencesManager(application)

    // State flows
    private val _moodText = MutableStateFlow("")
    val moodText: StateFlow<String> = _moodText.asStateFlow()

    private val _uiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _userId = MutableStateFlow<String?>(null)
    val userId: StateFlow<String?> = _userId.asStateFlow()

    init {
        // Initialize user on start
        initializeUser()
    }

    private fun initializeUser() {
        viewModelScope.launch {
            val savedUserId = prefsManager.getUserId()
            // Both a saved id and the logged-in flag are needed to reuse a user. If either is
            // missing, a new anonymous user is created, and its id overwrites the saved one.
            if (savedUserId != null && prefsManager.isLoggedIn()) {
                Log.d(TAG, "User already logged in: $savedUserId")
                _userId.value = savedUserId
            } else {
                Log.d(TAG, "Creating anonymous user")
                createAnonymousUser()
            }
        }
    }

    private suspend fun createAnonymousUser() {
        // The repository and preferences work runs on the IO dispatcher. Setting a
        // MutableStateFlow value from that thread is allowed.
        withContext(Dispatchers.IO) {
            when (val result = repository.createAnonymousUser()) {
                is ApiResult.Success -> {
                    val user = result.data
                    Log.d(TAG, "Anonymous user created: ${user.id}")
                    prefsManager.saveUserId(user.id)
                    prefsManager.setLoggedIn(true)
                    _userId.value = user.id
                }
                is ApiResult.Error -> {
                    // On failure userId stays null, so later mood searches are not stored and
                    // addToFavorites reports that the user is not logged in. Loading results are
                    // ignored, leaving the same state.
                    Log.e(TAG, "Failed to create anonymous user: ${result.message}")
                }
                is ApiResult.Loading -> {
                    // Ignore
                }
            }
        }
    }

    fun updateMoodText(text: String) {
        _moodText.value = text
    }

    fun clearMoodText() {
        _moodText.value = ""
    }

    fun findRecommendations() {
        val currentMood = _moodText.value
        // Whitespace-only text counts as blank. The error is set straight away and no coroutine is
        // launched.
        if (currentMood.isBlank()) {
            _uiState.value = UiState.Error("Please enter your mood before finding recommendations")
            return
        }

        viewModelScope.launch {
            // Loading is published on the main dispatcher before the work moves to IO.
            _uiState.value = UiState.Loading

            withContext(Dispatchers.IO) {
                try {
                    // Store mood search
                    val currentUserId = _userId.value
                    // If startup user creation has not finished or has failed, no mood search is
                    // recorded, but recommendations are still fetched.
                    if (currentUserId != null) {
                        val moodCategory = determineMoodCategory(currentMood)
                        // The result of createMoodSearch is not checked. An exception thrown here
                        // goes to the catch below, so no recommendations are requested.
                        repository.createMoodSearch(currentUserId, currentMood, moodCategory)
                    }

                    // Get AI recommendations
                    when (val result = repository.getAiRecommendations(currentMood)) {
                        is ApiResult.Success -> {
                            Log.d(TAG, "Recommendations received: ${result.data.recommendations.size} items")
                            _uiState.value = UiState.Success(result.data)
                        }

                        is ApiResult.Error -> {
                            Log.e(TAG, "Failed to get recommendations: ${result.message}")
                            _uiState.value = UiState.Error(result.message)
                        }

                        is ApiResult.Loading -> {
                            // Ignore
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from either repository call ends in a generic Error state
                    // built from its localized message.
                    Log.e(TAG, "Error getting recommendations", e)
                    _uiState.value =
                        UiState.Error("An error occurred: ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * Substring checks run in order and the first match wins. For example, "a dark romantic
     * comedy" gives "Comedy/Humor" because the comedy branch comes before dark and romance.
     * Substrings also match inside words, so "remind" hits "mind".
     */
    private fun determineMoodCategory(moodText: String): String {
        val lowerMood = moodText.lowercase()
        return when {
            lowerMood.contains("adventure") || lowerMood.contains("exciting") -> "Adventure/Excitement"
            lowerMood.contains("laugh") || lowerMood.contains("funny") || lowerMood.contains("comedy") -> "Comedy/Humor"
            lowerMood.contains("dark") || lowerMood.contains("mysterious") || lowerMood.contains("thriller") -> "Dark/Mystery"
            lowerMood.contains("romantic") || lowerMood.contains("love") -> "Romance"
            lowerMood.contains("mind") || lowerMood.contains("thought") -> "Mind-Bending/Thought-Provoking"
            lowerMood.contains("action") || lowerMood.contains("intense") -> "Action/Intense"
            lowerMood.contains("heartwarming") || lowerMood.contains("feel good") -> "Heartwarming/Feel-Good"
            lowerMood.contains("scary") || lowerMood.contains("horror") -> "Horror/Scary"
            lowerMood.contains("calm") || lowerMood.contains("relaxing") -> "Relaxing/Calm"
            else -> "General"
        }
    }

    /**
     * Adds a recommended item to the saved user's favorites; onDone gets a message for the user.
     */
    fun addToFavorites(contentItemId: String, onDone: (String) -> Unit) {
        // Without a user id the callback gets the message at once and no request is made.
        val currentUserId = _userId.value ?: return onDone("User not logged in")
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.addFavorite(currentUserId, contentItemId) }
            // onDone runs on viewModelScope's main dispatcher after the IO call returns. Both
            // Success and Loading results report "Added to favorites".
            onDone(if (result is ApiResult.Error) result.message else "Added to favorites")
        }
    }

    /**
     * This returns the screen to Idle, for example after a Success or Error has been shown.
     */
    fun resetState() {
        _uiState.value = UiState.Idle
    }

    /**
     * Idle means no request yet, Loading means a request is in flight, and Success and Error carry
     * the response or a message for the user.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class Success(val response: AiResponse) : UiState()
        data class Error(val message: String) : UiState()
    }
}

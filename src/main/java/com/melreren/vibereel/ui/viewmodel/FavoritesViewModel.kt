/*
 * Loads the signed-in user's favorites and exposes them to the UI as a StateFlow of UiState.
 * Construction starts the first load, and each later call to loadFavorites repeats it. Each load
 * sets Loading, reads the user id from preferences on the IO dispatcher, then turns the
 * repository's ApiResult into Success or Error.
 */
package com.melreren.vibereel.ui.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melreren.vibereel.data.ApiResult
import com.melreren.vibereel.data.PreferencesManager
import com.melreren.vibereel.data.Repository
import com.melreren.vibereel.model.Favorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FavoritesViewModel(application: Application) : AndroidViewModel(application) {

    sealed class UiState {
        object Loading : UiState()
        data class Success(val favorites: List<Favorite>) : UiState()
        data class Error(val message: String) : UiState()
    }

    private val TAG = "FavoritesViewModel"
    private val repository = Repository()
    private val prefsManager = PreferencesManager(application)

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        loadFavorites()
    }

    fun loadFavorites() {
        viewModelScope.launch {
            // Resetting to Loading on every call lets a refresh show progress even after an
            // earlier Success or Error.
            _uiState.value = UiState.Loading

            withContext(Dispatchers.IO) {
                val userId = prefsManager.getUserId()

                // With no stored user id the load ends in Error and the repository is never
                // called.
                if (userId == null) {
                    _uiState.value = UiState.Error("User not logged in")
                    return@withContext
                }

                // An ApiResult.Loading result changes nothing, so the state stays at the Loading
                // value set above.
                when (val result = repository.getFavorites(userId)) {
                    is ApiResult.Success -> {
                        Log.d(TAG, "Favorites loaded: ${result.data.size} items")
                        _uiState.value = UiState.Success(result.data)
                    }
                    is ApiResult.Error -> {
                        Log.e(TAG, "Failed to load favorites: ${result.message}")
                        _uiState.value = UiState.Error(result.message)
                    }
                    is ApiResult.Loading -> {
                        // Already in loading state
                    }
                }
            }
        }
    }
}

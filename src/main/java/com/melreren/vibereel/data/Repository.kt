/*
 * Turns app actions into backend calls and wraps each answer in an ApiResult. Every public method
 * fills in the app id and table name from Constants and hands Retrofit a request lambda. The
 * private call function then maps successes, HTTP errors and thrown exceptions to Success or
 * Error, so no method here ever returns Loading.
 */
package com.melreren.vibereel.data

import com.melreren.vibereel.model.AiResponse
import com.melreren.vibereel.model.CreateUserRequest
import com.melreren.vibereel.model.Favorite
import com.melreren.vibereel.model.FavoriteData
import com.melreren.vibereel.model.MoodSearch
import com.melreren.vibereel.model.MoodSearchData
import com.melreren.vibereel.model.User
import com.melreren.vibereel.model.UserData
import com.melreren.vibereel.util.Constants
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Talks to the backend. The system property BASE_URL_PROPERTY points it at another server
 * (runs and tests use the stand-in on 127.0.0.1); otherwise Constants.BASE_URL.
 */
class Repository {

    /**
     * The base URL is read once, when the Repository is built, so the property must be set before
     * construction. Retrofit also rejects a base URL whose path doesn't end in a slash.
     */
    private val api: ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: Constants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    suspend fun createAnonymousUser(): ApiResult<User> = call {
        api.createUser(CreateUserRequest(Constants.APP_ID, Constants.TABLE_USERS, UserData()))
    }

    suspend fun createMoodSearch(userId: String, moodText: String, moodCategory: String): ApiResult<MoodSearch> = call {
        api.createMoodSearch(
            InsertRequest(Constants.APP_ID, Constants.TABLE_MOOD_SEARCHES, MoodSearchData(userId, moodText, moodCategory))
        )
    }

    suspend fun getAiRecommendations(mood: String): ApiResult<AiResponse> = call {
        api.getAiRecommendations(AiRequest(Constants.APP_ID, mood))
    }

    suspend fun getFavorites(userId: String): ApiResult<List<Favorite>> = call {
        api.getFavorites(Constants.APP_ID, Constants.TABLE_FAVORITES, userId)
    }

    suspend fun addFavorite(userId: String, contentItemId: String): ApiResult<Favorite> = call {
        api.addFavorite(InsertRequest(Constants.APP_ID, Constants.TABLE_FAVORITES, FavoriteData(userId, contentItemId)))
    }

    // A failed call or a non-2xx answer becomes an Error with a readable message.
    private suspend fun <T> call(request: suspend () -> Response<T>): ApiResult<T> = try {
        val response = request()
        val body = response.body()
        // Retrofit leaves body() null on a non-2xx answer. For example, a 500 answer with the body
        // "quota" becomes Error("Server error 500: quota"). A 2xx answer with no body also lands
        // here, with an empty error text.
        if (response.isSuccessful && body != null) {
            ApiResult.Success(body)
        } else {
            ApiResult.Error("Server error ${response.code()}: ${response.errorBody()?.string().orEmpty()}")
        }
    } catch (e: Exception) {
        // localizedMessage can be null, and it then prints as "Network error: null".
        ApiResult.Error("Network error: ${e.localizedMessage}")
    }

    companion object {
        const val BASE_URL_PROPERTY = "vibereel.base_url"
    }
}

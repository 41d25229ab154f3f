/*
 * Retrofit interface for the backend's HTTP calls, plus the request bodies it sends. Every insert
 * goes to the same tables/insert path, and the table_name in the body picks the table. The
 * declared return type only tells Gson how to parse the row that comes back. Repository builds the
 * implementation and wraps each call in an ApiResult.
 */
package com.melreren.vibereel.data

import com.google.gson.annotations.SerializedName
import com.melreren.vibereel.model.AiResponse
import com.melreren.vibereel.model.CreateUserRequest
import com.melreren.vibereel.model.Favorite
import com.melreren.vibereel.model.MoodSearch
import com.melreren.vibereel.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's generic tables (rows addressed by app_id and table_name) and its AI endpoint.
 */
interface ApiService {

    @POST("tables/insert")
    suspend fun createUser(@Body request: CreateUserRequest): Response<User>

    @POST("tables/insert")
    suspend fun createMoodSearch(@Body request: InsertRequest): Response<MoodSearch>

    @POST("tables/insert")
    suspend fun addFavorite(@Body request: InsertRequest): Response<Favorite>

    /**
     * Favorites are read through query parameters, so the user_id filter travels in the URL rather
     * than in a body.
     */
    @GET("tables/query")
    suspend fun getFavorites(
        @Query("app_id") appId: String,
        @Query("table_name") tableName: String,
        @Query("user_id") userId: String
    ): Response<List<Favorite>>

    @POST("ai/recommendations")
    suspend fun getAiRecommendations(@Body request: AiRequest): Response<AiResponse>
}

/**
 * A row for any table; data is serialized by its runtime type.
 */
data class InsertRequest(
    @SerializedName("app_id") val appId: String,
    @SerializedName("table_name") val tableName: String,
    @SerializedName("data") val data: Any
)

/**
 * The mood goes to the AI endpoint as typed, next to the app id.
 */
data class AiRequest(
    @SerializedName("app_id") val appId: String,
    @SerializedName("mood") val mood: String
)

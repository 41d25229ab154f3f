/*
 * Recommendation payload without an id; every field, including the Double relevance score, must be
 * passed explicitly.
 */
package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

data class RecommendationData(
    @SerializedName("mood_search_id") val moodSearchId: String,
    @SerializedName("content_item_id") val contentItemId: String,
    @SerializedName("relevance_score") val relevanceScore: Double,
    @SerializedName("ai_reasoning") val aiReasoning: String
)

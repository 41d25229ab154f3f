/*
 * Recommendation linking a mood search to a content item with a score and reasoning; defaults are
 * empty strings and 0.0, permitting no-argument construction.
 */
package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

data class Recommendation(
    @SerializedName("id") val id: String = "",
    @SerializedName("mood_search_id") val moodSearchId: String = "",
    @SerializedName("content_item_id") val contentItemId: String = "",
    @SerializedName("relevance_score") val relevanceScore: Double = 0.0,
    @SerializedName("ai_reasoning") val aiReasoning: String = ""
)

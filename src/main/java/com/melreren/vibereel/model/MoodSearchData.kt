/*
 * Mood search payload without an id; user, text and category are all required.
 */
package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

data class MoodSearchData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("mood_text") val moodText: String,
    @SerializedName("mood_category") val moodCategory: String
)

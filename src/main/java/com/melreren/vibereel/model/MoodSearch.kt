/*
 * Saved mood search mapped from snake_case JSON; every field defaults to an empty string,
 * permitting no-argument construction.
 */
package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

data class MoodSearch(
    @SerializedName("id") val id: String = "",
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("mood_text") val moodText: String = "",
    @SerializedName("mood_category") val moodCategory: String = ""
)

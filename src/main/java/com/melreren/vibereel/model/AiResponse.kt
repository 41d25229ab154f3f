package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

/**
 * The AI endpoint's answer; a missing list reads as empty.
 */
data class AiResponse(
    @SerializedName("recommendations") val recommendations: List<Recommendation> = emptyList()
)

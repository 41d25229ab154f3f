/*
 * Favorite record mapped from snake_case JSON; each field defaults to empty, allowing no-argument
 * construction.
 */
package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

data class Favorite(
    @SerializedName("id") val id: String = "",
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("content_item_id") val contentItemId: String = ""
)

/*
 * Favorite payload without an id, so both fields must be supplied.
 */
package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

data class FavoriteData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("content_item_id") val contentItemId: String
)

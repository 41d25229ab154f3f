/*
 * User mapped from JSON; provider defaults to "anonymous" and createdAt is the only nullable
 * field, defaulting to null.
 */
package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: String = "",
    @SerializedName("provider") val provider: String = "anonymous",
    @SerializedName("created_at") val createdAt: String? = null
)

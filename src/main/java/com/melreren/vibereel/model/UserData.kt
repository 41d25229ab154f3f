package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

/**
 * The new row of the users table; the backend adds id and created_at.
 */
data class UserData(
    @SerializedName("provider") val provider: String = "anonymous"
)

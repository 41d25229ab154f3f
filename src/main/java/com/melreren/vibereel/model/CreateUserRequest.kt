/*
 * Gson request body wrapping UserData with snake_case app_id and table_name keys.
 */
package com.melreren.vibereel.model

import com.google.gson.annotations.SerializedName

data class CreateUserRequest(
    @SerializedName("app_id") val appId: String,
    @SerializedName("table_name") val tableName: String,
    @SerializedName("data") val data: UserData
)

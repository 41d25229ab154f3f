/*
 * Result of a backend call; Loading and Error hold Nothing, so with out T they fit any ApiResult.
 */
package com.melreren.vibereel.data

/**
 * Outcome of a backend call, as the view models' `when` branches read it.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val message: String) : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
}

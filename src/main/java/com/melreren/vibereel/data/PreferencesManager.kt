/*
 * Keeps the sign-in across app starts in a private SharedPreferences file; apply() updates the
 * in-memory copy at once and writes to disk later.
 */
package com.melreren.vibereel.data

import android.content.Context
import com.melreren.vibereel.util.Constants

/**
 * Keeps the signed-in user's id and the logged-in flag in SharedPreferences.
 */
class PreferencesManager(context: Context) {

    private val prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Null until saveUserId has run at least once.
     */
    fun getUserId(): String? = prefs.getString(Constants.KEY_USER_ID, null)

    fun saveUserId(userId: String) {
        prefs.edit().putString(Constants.KEY_USER_ID, userId).apply()
    }

    /**
     * Reads false until setLoggedIn(true) has been called.
     */
    fun isLoggedIn(): Boolean = prefs.getBoolean(Constants.KEY_IS_LOGGED_IN, false)

    fun setLoggedIn(loggedIn: Boolean) {
        prefs.edit().putBoolean(Constants.KEY_IS_LOGGED_IN, loggedIn).apply()
    }
}

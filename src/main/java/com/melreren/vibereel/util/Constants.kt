/*
 * Holds compile-time strings shared across the app: the API base address, web page addresses built
 * from the app id, the preferences file name and its keys, and table names.
 */
package com.melreren.vibereel.util

/**
 * App-wide constants.
 */
object Constants {
  /**
   * Interpolated into all three app URLs below at compile time, so changing it changes each of
   * them.
   */
  const val APP_ID = "YOUR_APP_ID"
    const val BASE_URL = "https://api.lastapp.ai/"
  // App URLs
  const val MARKETING_URL = "https://app.lastapp.ai/appurls/marketing?app_id=$APP_ID"
  const val PRIVACY_URL  = "https://app.lastapp.ai/appurls/privacy?app_id=$APP_ID"
  const val SUPPORT_URL  = "https://app.lastapp.ai/appurls/support?app_id=$APP_ID"

  // SharedPreferences keys
  const val PREFS_NAME = "vibereel_prefs"
  /**
   * These keys are read and written within the preferences file named by PREFS_NAME.
   */
  const val KEY_USER_ID = "user_id"
  const val KEY_IS_LOGGED_IN = "is_logged_in"

  // Table names
  const val TABLE_FAVORITES = "favorites"
  const val TABLE_RECOMMENDATIONS = "recommendations"
  const val TABLE_MOOD_SEARCHES = "mood_searches"
  const val TABLE_CONTENT_ITEMS = "content_items"
  const val TABLE_USERS = "users"
    }

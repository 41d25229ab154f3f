/*
 * Starts the app's Compose UI: onCreate sets the content once to a dark Material theme with the
 * app's Shapes, and AppNavigation draws every screen inside it.
 */
package com.melreren.vibereel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import com.melreren.vibereel.ui.navigation.AppNavigation
import com.melreren.vibereel.ui.theme.Shapes

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = darkColorScheme(), shapes = Shapes) {
                AppNavigation()
            }
        }
    }
}

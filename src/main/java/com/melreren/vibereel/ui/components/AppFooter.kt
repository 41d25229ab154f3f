/*
 * Outside links shared by the footer and the settings screen. Each Pair holds a string resource id
 * and a URL, and openUrl hands the URL to whatever app accepts ACTION_VIEW. The footer lays the
 * links side by side, spaced evenly across the full width.
 */
package com.melreren.vibereel.ui.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melreren.vibereel.R
import com.melreren.vibereel.util.Constants

/**
 * The app's outside links, shown by the footer and by the settings screen.
 */
val appLinks = listOf(
    R.string.privacy_policy to Constants.PRIVACY_URL,
    R.string.support to Constants.SUPPORT_URL,
    R.string.visit_website to Constants.MARKETING_URL
)

/**
 * Opens the url in the browser.
 */
fun openUrl(context: Context, url: String) {
    // When no installed app can open the link, startActivity throws ActivityNotFoundException, and
    // the user sees the generic error toast instead of a crash.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.error_occurred, Toast.LENGTH_SHORT).show()
    }
}

@Composable
fun AppFooter() {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each Pair destructures into the label id and the URL; the click lambda captures that
        // pair's URL.
        appLinks.forEach { (label, url) ->
            TextButton(onClick = { openUrl(context, url) }) {
                Text(text = stringResource(label), color = Color(0xB3FFFFFF))
            }
        }
    }
}

/*
 * Settings screen: an about block with the app name and tagline, then the same appLinks list the
 * footer uses, so both show the same links in the same order. Each link row opens its URL through
 * openUrl, which shows a toast when nothing can open it.
 */
package com.melreren.vibereel.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melreren.vibereel.R
import com.melreren.vibereel.ui.components.BackScaffold
import com.melreren.vibereel.ui.components.appLinks
import com.melreren.vibereel.ui.components.openUrl

/**
 * About the app, and its privacy policy, support and website links.
 */
@Composable
fun SettingsScreen(navController: NavController) {
    val context = LocalContext.current
    // Back pops this screen; the body receives the Scaffold padding, so it starts below the top
    // bar.
    BackScaffold(title = stringResource(R.string.settings), onBack = { navController.popBackStack() }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = stringResource(R.string.about), style = MaterialTheme.typography.titleLarge)
            Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.titleMedium)
            Text(text = stringResource(R.string.tagline), style = MaterialTheme.typography.bodyMedium)
            HorizontalDivider()
            // clickable comes before padding in the chain, so the tap area covers the 12 dp
            // padding and the full width, not just the text.
            appLinks.forEach { (label, url) ->
                Text(
                    text = stringResource(label),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { openUrl(context, url) }
                        .padding(vertical = 12.dp)
                )
            }
        }
    }
}

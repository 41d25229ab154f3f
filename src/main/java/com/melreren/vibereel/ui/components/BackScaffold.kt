/*
 * Shared screen shell and body pieces. BackScaffold stacks a Scaffold over CinematicBackground and
 * passes the Scaffold's PaddingValues to the body lambda. CenteredMessage and CardList both take
 * those values, so their content starts below the top bar. Screens pick one of the two for each UI
 * state they show.
 */
package com.melreren.vibereel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melreren.vibereel.R
import com.melreren.vibereel.ui.screens.CinematicBackground

/**
 * A screen over the cinematic background with a titled top bar and a back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackScaffold(
    title: String,
    onBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // A Box draws its children in order, so the background goes first and the Scaffold on top of
    // it.
    Box(modifier = Modifier.fillMaxSize()) {
        CinematicBackground()
        // The transparent containerColor lets the background show through. The caller's lambda is
        // passed straight on as the content, so applying the padding is the caller's job.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // Every screen with this bar uses the same back description.
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.back_to_mood)
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0x1A000000))
                )
            },
            containerColor = Color.Transparent,
            contentColor = Color.White,
            content = content
        )
    }
}

/**
 * A message in the middle of a screen's body: loading, an empty list or an error.
 */
@Composable
fun CenteredMessage(text: String, padding: PaddingValues, loading: Boolean = false) {
    // The Scaffold's padding comes first and then a 24 dp margin, so the message never slides
    // under the top bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner sits above the text in the same centered column; with loading false, only
        // the text is drawn.
        if (loading) {
            CircularProgressIndicator(color = Color(0xFF64FFDA))
        }
        Text(text = text, textAlign = TextAlign.Center, modifier = Modifier.padding(16.dp))
    }
}

/**
 * A list of cards, one for each item, under a screen's top bar.
 */
@Composable
fun <T> CardList(items: List<T>, padding: PaddingValues, itemContent: @Composable ColumnScope.(T) -> Unit) {
    // The list is lazy, so only visible cards are composed. No key is given, so items are tracked
    // by their position.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(items) { item ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0x33448AFF))
            ) {
                // itemContent runs in the Column's scope, so the lines a caller writes stack
                // vertically, 6 dp apart.
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    itemContent(item)
                }
            }
        }
    }
}

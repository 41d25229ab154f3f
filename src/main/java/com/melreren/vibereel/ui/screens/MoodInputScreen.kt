/*
 * Builds the mood entry screen in Jetpack Compose: three animated decorative layers (a shifting
 * gradient, drifting lights and a faint flicker) sit under a transparent Scaffold, whose top bar
 * links to favorites and settings and whose body receives the view model's mood text and UI state.
 * The remaining composables are reusable pieces in the same style: a glass-styled text field with
 * a clear button, a two-column grid of emoji mood chips, and a pulsing action button. The icon
 * button, chip and action button share one press pattern: a click sets a local isPressed flag, a
 * spring shrinks the control, and a LaunchedEffect keyed on the flag clears it after 100 ms so the
 * control springs back. Dismissing focus and the keyboard always goes through the FocusManager and
 * SoftwareKeyboardController that the screen reads and passes down.
 */
package com.melreren.vibereel.ui.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melreren.vibereel.R
import com.melreren.vibereel.ui.navigation.Screen
import com.melreren.vibereel.ui.theme.GlassTextField
import com.melreren.vibereel.ui.viewmodel.MoodInputViewModel
import kotlinx.coroutines.delay

/**
 * viewModel() as the default supplies an instance scoped to the current ViewModelStoreOwner, so
 * the same view model is reused across recompositions and configuration changes.
 */
@Composable
fun MoodInputScreen(
    navController: NavController,
    viewModel: MoodInputViewModel = viewModel()
) {
    // collectAsState() with no initial value only works on StateFlow. The State holders are passed
    // down unread, so .value is read where the content uses it, and this scope does not have to
    // recompose on every keystroke.
    val moodText = viewModel.moodText.collectAsState()
    val uiState = viewModel.uiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // One remembered interaction source combined with indication = null lets the full-screen Box
    // take taps without drawing a ripple over the whole screen.
    val interactionSource = remember { MutableInteractionSource() }

    // Clear focus when tapping outside
    val clearFocus: () -> Unit = remember(focusManager, keyboardController) {
        {
            // Clearing focus first releases the focused field, and hide() then dismisses the
            // keyboard. The lambda is remembered with both locals as keys, so a new manager or
            // controller gets a fresh lambda.
            focusManager.clearFocus()
            // The keyboard controller composition local can be null, hence the safe call.
            keyboardController?.hide()
        }
    }

    // Global cinematic background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clearFocus
            )
    ) {
        // Cinematic background layers
        CinematicBackground()
        
        // Floating bokeh lights background
        FloatingBokehLights()
        
        // Film grain overlay
        FilmGrainOverlay()
    
    // Because the Scaffold is declared last inside the Box, it draws above the three background
    // layers. Its transparent container lets those layers show through behind the top bar and the
    // content.
    Scaffold(
        topBar = {
            CinematicTopAppBar(
                title = stringResource(R.string.app_name),
                onFavoritesClick = { navController.navigate(Screen.Favorites.route) },
                onSettingsClick = { navController.navigate(Screen.Settings.route) }
            )
        },
        containerColor = Color.Transparent
    ) { paddingValues ->
        MoodInputScreenContent(
            innerPadding = paddingValues,
            viewModel = viewModel,
            focusManager = focusManager,
            keyboardController = keyboardController,
            moodText = moodText,
            context = context,
            navController = navController,
            uiState = uiState
        )
        }
    }
}

/**
 * Full-screen vertical gradient whose colour stops and bounds drift slowly with a single animated
 * value.
 */
@Composable
fun CinematicBackground() {
    // A single 0→1 value runs over 20 s and then reverses, so one full there-and-back cycle takes
    // 40 s.
    val infiniteTransition = rememberInfiniteTransition(label = "background")
    
    val backgroundOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(20000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "backgroundOffset"
    )
    
    // At offset 0 the stop alphas are 0.9, 0.8, 0.9, 0.7, 0.9 and the gradient spans y 0 to 1000
    // px. At offset 1 every stop is fully opaque and the span is 200 to 1300 px, so the purple
    // band slides down and brightens.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF0F0F23).copy(alpha = 0.9f + backgroundOffset * 0.1f),
                        Color(0xFF1A1A2E).copy(alpha = 0.8f + backgroundOffset * 0.2f),
                        Color(0xFF16213E).copy(alpha = 0.9f + backgroundOffset * 0.1f),
                        Color(0xFF533483).copy(alpha = 0.7f + backgroundOffset * 0.3f),
                        Color(0xFF0F0F23).copy(alpha = 0.9f + backgroundOffset * 0.1f)
                    ),
                    startY = backgroundOffset * 200f,
                    endY = 1000f + backgroundOffset * 300f
                )
            )
    )
}

/**
 * Draws twelve blurred, glowing circles that fall, sway and pulse, each at its own speed.
 */
@Composable
fun FloatingBokehLights() {
    // The Boxes are emitted straight into the caller's Box, so each one starts at its top-left
    // corner and is moved by its offset. Vertically, each light falls from (index × 100) mod 800
    // to 1000 beyond that point and then restarts. Index 3 goes 300→1300 in 11 s, and index 9
    // wraps to 100→1100 in 17 s.
    val infiniteTransition = rememberInfiniteTransition(label = "bokeh")
    
    // Floating bokeh lights
    repeat(12) { index ->
        val yOffset by infiniteTransition.animateFloat(
            initialValue = (index * 100f) % 800f,
            targetValue = 1000f + (index * 100f) % 800f,
            animationSpec = infiniteRepeatable(
                animation = tween(8000 + index * 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "bokehY$index"
        )
        
        // Horizontal drift reverses instead of restarting. It starts at (index × 50) mod 400 and
        // spans 200, so index 3 swings 150↔350 over 8.4 s each way and index 9 swings 50↔250 over
        // 13.2 s.
        val xOffset by infiniteTransition.animateFloat(
            initialValue = (index * 50f) % 400f,
            targetValue = 200f + (index * 50f) % 400f,
            animationSpec = infiniteRepeatable(
                animation = tween(6000 + index * 800, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "bokehX$index"
        )
        
        // Alpha pulses between 0.1 and 0.6, taking 3 s plus 0.5 s per index each way. Because
        // every light has its own durations, the lights stay out of step with one another.
        val alpha by infiniteTransition.animateFloat(
            initialValue = 0.1f,
            targetValue = 0.6f,
            animationSpec = infiniteRepeatable(
                animation = tween(3000 + index * 500, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "bokehAlpha$index"
        )
        
        // The animated floats are used directly as dp offsets. Size grows by 3 dp per index, from
        // 20 dp at index 0 to 53 dp at index 11. The radial gradient fades from teal at the
        // animated alpha, through blue at half that alpha, to transparent, and blur softens the
        // edge.
        Box(
            modifier = Modifier
                .offset(x = xOffset.dp, y = yOffset.dp)
                .size(20.dp + index * 3.dp)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFF64FFDA).copy(alpha = alpha),
                            Color(0xFF448AFF).copy(alpha = alpha * 0.5f),
                            Color.Transparent
                        )
                    ),
                    shape = CircleShape
                )
                .blur(8.dp)
        )
    }
}

/**
 * Full-screen white wash whose alpha flickers within a very small range.
 */
@Composable
fun FilmGrainOverlay() {
    val infiniteTransition = rememberInfiniteTransition(label = "grain")
    
    // grainOffset sweeps 0→100 every 100 ms and then restarts. Only its remainder mod 10 is used,
    // so alpha ramps from 0.02 to just under 0.03 ten times per cycle. For example, 47.5 gives a
    // remainder of 7.5 and an alpha of 0.0275.
    val grainOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 100f,
        animationSpec = infiniteRepeatable(
            animation = tween(100, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "grainOffset"
    )
    
    // Simulated film grain effect
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.White.copy(alpha = 0.02f + (grainOffset % 10) * 0.001f)
            )
    )
}

/**
 * TopAppBar is marked experimental in Material 3, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CinematicTopAppBar(
    title: String,
    onFavoritesClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // The gradient is a modifier drawn behind the bar, and the bar's translucent black container
    // colour is painted over it. The border uses a zero-radius shape, so it is a plain rectangular
    // outline.
    TopAppBar(
        title = {
            NeonGlowText(
                text = title,
                fontSize = 24.sp
            )
        },
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0x33533483),
                        Color(0x1A16213E),
                        Color(0x33533483)
                    )
                )
            )
            .border(
                width = 0.5.dp,
                color = Color(0x33FFFFFF),
                shape = RoundedCornerShape(0.dp)
            ),
        actions = {
            CinematicIconButton(
                onClick = onFavoritesClick,
                icon = Icons.Default.Favorite
            )
            CinematicIconButton(
                onClick = onSettingsClick,
                icon = Icons.Default.Settings
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color(0x1A000000)
        )
    )
}

/**
 * Icon button with a press bounce. The caller's onClick is wrapped so that the local press flag is
 * set first.
 */
@Composable
fun CinematicIconButton(
    onClick: () -> Unit,
    icon: ImageVector
) {
    // Local press flag. It drives the scale spring and is cleared by the LaunchedEffect at the end
    // of this function.
    var isPressed by remember { mutableStateOf(false) }
    
    // The scale springs to 0.9 while pressed and back to 1 afterwards. A damping ratio of 0.6 is
    // below 1, so the spring overshoots slightly on the way back.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.9f else 1f,
        animationSpec = spring(dampingRatio = 0.6f),
        label = "iconScale"
    )
    
    // The wrapper is remembered with onClick as its key, so a new caller action gets a new
    // wrapper. The flag is set before onClick runs.
    val onPressClick: () -> Unit = remember(onClick) {
        {
            isPressed = true
            onClick()
        }
    }
    
    IconButton(
        onClick = onPressClick,
        modifier = Modifier
            .scale(scale)
            .size(48.dp)
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0x33448AFF),
                        Color.Transparent
                    )
                ),
                shape = CircleShape
            )
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .graphicsLayer { 
                    shadowElevation = 8.dp.toPx()
                },
            tint = Color(0xFF64FFDA)
        )
    }
    
    // Setting isPressed to true starts this effect, which waits 100 ms and clears the flag.
    // Clearing it restarts the effect with false, and that run does nothing. A second click within
    // the 100 ms leaves the key unchanged, so the running delay is not restarted.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            delay(100)
            isPressed = false
        }
    }
}

/**
 * Bold centred text with a teal shadow that pulses like a glowing sign.
 */
@Composable
fun NeonGlowText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 28.sp
) {
    // The shadow alpha breathes between 0.5 and 1, taking 2 s each way. Callers can change the
    // size, as the top bar does with 24 sp instead of the 28 sp default.
    val infiniteTransition = rememberInfiniteTransition(label = "neonGlow")
    
    val glowIntensity by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "glowIntensity"
    )
    
    // The style starts from headlineMedium and overrides colour, size, weight and shadow. Only the
    // remaining attributes come from the theme.
    Text(
        text = text,
        style = MaterialTheme.typography.headlineMedium.copy(
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            shadow = Shadow(
                color = Color(0xFF64FFDA).copy(alpha = glowIntensity),
                blurRadius = 20f
            )
        ),
        modifier = modifier
            .graphicsLayer { 
                shadowElevation = 16.dp.toPx()
            },
        textAlign = TextAlign.Center
    )
}

/**
 * Wraps GlassTextField in a translucent rounded panel with a gradient border. The caller owns the
 * text and the clearing logic.
 */
@Composable
fun GlassmorphismTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    // The 2 dp padding after the border keeps the field inside the 1 dp border instead of covering
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0x1AFFFFFF),
                        Color(0x0DFFFFFF)
                    )
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0x33448AFF),
                        Color(0x3364FFDA),
                        Color(0x33448AFF)
                    )
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(2.dp)
    ) {
        GlassTextField(
            value = value,
            onValueChange = onValueChange,
            label = {},
            modifier = Modifier.fillMaxWidth(),
            maxLines = 5,
            minLines = 3,
            trailingIcon = {
                if (value.isNotEmpty()) {
                    // The clear button exists only while there is text. Its action runs onClear
                    // first, then drops focus and hides the keyboard, using the manager and
                    // controller passed in by the caller.
                    val onClearClick: () -> Unit = remember(onClear, focusManager, keyboardController) {
                        {
                            onClear()
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        }
                    }
                    CinematicIconButton(
                        onClick = onClearClick,
                        icon = Icons.Default.Close
                    )
                }
            }
        )
    }
}

/**
 * Grid of emoji mood suggestions. onChipClick receives the localized label text, not the emoji.
 */
@Composable
fun CinematicMoodChips(
    onChipClick: (String) -> Unit
) {
    // Labels are resolved from string resources during composition, so they follow the current
    // locale. The list is not remembered, so it is rebuilt on each recomposition.
    val suggestions = listOf(
        "🎬" to stringResource(R.string.feeling_adventurous),
        "😂" to stringResource(R.string.need_a_laugh),
        "🌙" to stringResource(R.string.dark_mysterious),
        "💕" to stringResource(R.string.romantic_vibes),
        "🧠" to stringResource(R.string.mind_bending),
        "⚡" to stringResource(R.string.action_packed),
        "❤️" to stringResource(R.string.heartwarming),
        "😱" to stringResource(R.string.thrilling)
    )
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // chunked(2) turns the eight pairs into four rows of two. Each chip has weight 1, so the
        // two chips split whatever row width remains after the 12 dp gap.
        suggestions.chunked(2).forEach { rowSuggestions ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The click lambda is remembered per chip with the callback and the text as keys,
                // so it changes only when one of them changes.
                rowSuggestions.forEach { (emoji, text) ->
                    val onMoodChipClick: () -> Unit = remember(onChipClick, text) {
                        { onChipClick(text) }
                    }
                    CinematicMoodChip(
                        emoji = emoji,
                        text = text,
                        onClick = onMoodChipClick,
                        modifier = Modifier.weight(1f)
                    )
                }
                // Fill remaining space if odd number
                if (rowSuggestions.size == 1) {
                    // In a one-item row, for example a seventh chip on its own, this spacer takes
                    // the other half. The lone chip then has the same width as chips in full rows.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Suggestion card that combines the press bounce with a gradient whose alpha is animated.
 */
@Composable
fun CinematicMoodChip(
    emoji: String,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    var isPressed by remember { mutableStateOf(false) }
    var isHovered by remember { mutableStateOf(false) }
    
    // A press takes precedence in this when: the scale is 0.95 while pressed, 1.05 when isHovered
    // is true, and 1 otherwise.
    val scale by animateFloatAsState(
        targetValue = when {
            isPressed -> 0.95f
            isHovered -> 1.05f
            else -> 1f
        },
        animationSpec = spring(dampingRatio = 0.6f),
        label = "chipScale"
    )
    
    // glowAlpha eases over 300 ms to 0.6 when isHovered is true and to 0.3 otherwise.
    // Color.copy(alpha = …) replaces the base colours' 0x33 alpha rather than scaling it, so the
    // gradient alpha is exactly 0.3 or 0.6.
    val glowAlpha by animateFloatAsState(
        targetValue = if (isHovered) 0.6f else 0.3f,
        animationSpec = tween(300),
        label = "chipGlow"
    )
    
    // Because scale comes first in the modifier chain, the whole card, including the ripple drawn
    // by clickable, is rendered scaled. The ripple comes from clickable, not from Card, which gets
    // no onClick.
    Card(
        modifier = modifier
            .scale(scale)
            .heightIn(min = 48.dp)
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // As in the icon button, the flag is set before onClick runs. The LaunchedEffect
                // at the end of this function clears it 100 ms later.
                isPressed = true
                onClick()
            },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0x33448AFF).copy(alpha = glowAlpha),
                            Color(0x3364FFDA).copy(alpha = glowAlpha),
                            Color(0x33533483).copy(alpha = glowAlpha)
                        )
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
                .border(
                    width = 1.dp,
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0x66FFFFFF),
                            Color(0x3364FFDA),
                            Color(0x66FFFFFF)
                        )
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(
                            brush = Brush.radialGradient(
                                colors = listOf(
                                    Color(0xFF64FFDA).copy(alpha = 0.3f),
                                    Color(0xFF448AFF).copy(alpha = 0.2f),
                                    Color.Transparent
                                )
                            ),
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = emoji,
                        fontSize = 24.sp,
                        modifier = Modifier.graphicsLayer { shadowElevation = 4.dp.toPx() }
                    )
                }
                
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Medium
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.graphicsLayer { shadowElevation = 2.dp.toPx() }
                )
            }
        }
    }
    
    // Same reset as the icon button: after 100 ms the flag clears and the scale springs back from
    // 0.95.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            delay(100)
            isPressed = false
        }
    }
}

/**
 * Full-width pill button that pulses its fill and border, and shows a spinner instead of its label
 * while isLoading is true.
 */
@Composable
fun CinematicActionButton(
    onClick: () -> Unit,
    enabled: Boolean,
    isLoading: Boolean,
    moodText: String
) {
    var isPressed by remember { mutableStateOf(false) }
    
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        animationSpec = spring(dampingRatio = 0.6f),
        label = "buttonScale"
    )
    
    val infiniteTransition = rememberInfiniteTransition(label = "buttonGlow")
    // glowPulse runs between 0.5 and 1, taking 1.5 s each way. It becomes the alpha of both the
    // fill and the border gradients, replacing the base colours' 0x66 alpha, so at 0.5 the fill is
    // half opaque.
    val glowPulse by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "buttonGlowPulse"
    )
    
    // Button receives only enabled, so it still accepts taps while loading. This guard drops those
    // taps. Keying remember on enabled and isLoading rebuilds the lambda when either changes, so
    // the guard never checks stale values.
    val onPressedClick: () -> Unit = remember(onClick, enabled, isLoading) {
        {
            if (enabled && !isLoading) {
                isPressed = true
                onClick()
            }
        }
    }
    
    // Modifiers apply in order: the coloured shadow first, then the pulsing gradient and border on
    // top. The container is transparent so the gradient shows through, while the disabled
    // container colour lays a translucent white wash over it.
    Button(
        onClick = onPressedClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .height(64.dp)
            .scale(scale)
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(32.dp),
                ambientColor = Color(0xFF64FFDA).copy(alpha = 0.3f),
                spotColor = Color(0xFF448AFF).copy(alpha = 0.3f)
            )
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0x66448AFF).copy(alpha = glowPulse),
                        Color(0x6664FFDA).copy(alpha = glowPulse),
                        Color(0x66533483).copy(alpha = glowPulse)
                    )
                ),
                shape = RoundedCornerShape(32.dp)
            )
            .border(
                width = 2.dp,
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF64FFDA).copy(alpha = glowPulse),
                        Color(0xFF448AFF).copy(alpha = glowPulse),
                        Color(0xFF64FFDA).copy(alpha = glowPulse)
                    )
                ),
                shape = RoundedCornerShape(32.dp)
            ),
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.White,
            disabledContainerColor = Color(0x33FFFFFF),
            disabledContentColor = Color(0x66FFFFFF)
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 12.dp,
            pressedElevation = 8.dp,
            disabledElevation = 0.dp
        ),
        interactionSource = remember { MutableInteractionSource() }
    ) {
        // While loading, a 28 dp spinner replaces the label inside the same 64 dp tall button.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                color = Color(0xFF64FFDA),
                strokeWidth = 3.dp
            )
        } else {
            Text(
                text = stringResource(R.string.find_my_vibe),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold,
                    shadow = Shadow(
                        color = Color(0xFF64FFDA).copy(alpha = 0.5f),
                        blurRadius = 8f
                    )
                )
            )
        }
    }
    
    // Same reset as the other controls: 100 ms after a click the flag clears and the scale springs
    // back from 0.95 to 1.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            delay(100)
            isPressed = false
        }
    }
}

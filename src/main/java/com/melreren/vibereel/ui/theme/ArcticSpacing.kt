package com.melreren.vibereel.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Arctic Spacing System
 * 
 * Precise spacing values for Arctic Glassmorphism layout
 */
object ArcticSpacing {
    // Base spacing units
    val none = 0.dp
    /**
     * The rem notes assume 16.dp per rem; xxs is the only step off the 4.dp grid.
     */
    val xxs = 2.dp     // 0.125rem - Minimal spacing
    val xs = 4.dp      // 0.25rem - Fine spacing
    val sm = 8.dp      // 0.5rem - Small spacing
    val md = 12.dp     // 0.75rem - Medium spacing
    val base = 16.dp   // 1rem - Base spacing
    val lg = 20.dp     // 1.25rem - Large spacing
    val xl = 24.dp     // 1.5rem - Extra large
    val xxl = 32.dp    // 2rem - Double extra large
    val xxxl = 40.dp   // 2.5rem - Triple extra large
    val huge = 48.dp   // 3rem - Huge spacing
    val massive = 64.dp // 4rem - Massive spacing
    val epic = 80.dp   // 5rem - Epic spacing
    
    // Semantic spacing
    val gutter = 24.dp          // Standard gutter
    val screenPadding = 20.dp   // Screen edge padding
    val cardPadding = 20.dp     // Card internal padding
    val sectionGap = 40.dp      // Section separation
    /**
     * Same value as huge and as the Material 48.dp minimum touch size.
     */
    val minTouchTarget = 48.dp  // Minimum touch target size
    
    // Arctic precision spacing
    val preciseGrid = 8.dp      // 8pt grid system for precision
}

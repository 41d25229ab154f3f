package com.melreren.vibereel.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Arctic Elevation System
 * 
 * More refined elevation levels with glassmorphism considerations
 */
object ArcticElevation {
    val level0 = 0.dp      // Surface level
    val level1 = 1.dp      // Subtle card lift
    val level2 = 3.dp      // Raised components
    val level3 = 6.dp      // Floating elements
    val level4 = 8.dp      // Modal dialogs
    val level5 = 12.dp     // Maximum glass layers
    
    // Semantic elevations  
    val card = 8.dp        // Standard card elevation
    /**
     * 4.dp matches no numbered level, unlike card (level4) and fab (level5).
     */
    val glassCard = 4.dp   // Lower elevation for glassmorphism cards
    val button = 4.dp      // Interactive buttons
    val fab = 12.dp        // Floating action button
    /**
     * Exceeds level5, so the numbered levels are not an upper bound for semantic tokens.
     */
    val modal = 24.dp      // Modal containers
    val navigationBar = 3.dp // Navigation bar
    val appBar = 4.dp      // App bar
    
    // Arctic precision elevations
    val crisp = 2.dp       // Sharp, precise elements
    val precise = 6.dp     // Technical components
}

package com.melreren.vibereel.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Arctic Shape System
 * 
 * Refined corner radius values for modern aesthetics
 */
object ArcticShapes {
    // More refined corner radius values
    val card = RoundedCornerShape(20.dp)        // Softer card corners
    val button = RoundedCornerShape(12.dp)      // Modern button style
    val chip = RoundedCornerShape(10.dp)        // Chip corners
    /**
     * Corners left unset default to 0.dp, so the bottom edge stays square.
     */
    val modal = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)  // Modal bottom sheet
    val bottomSheet = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    
    // Arctic precision shapes
    val precise = RoundedCornerShape(12.dp)     // Technical precision corners
    val glass = RoundedCornerShape(16.dp)      // Glassmorphism corners
    /**
     * Corners are 50% of the size: a true circle only on square bounds, a pill otherwise.
     */
    val full = CircleShape                      // Perfect circles
}

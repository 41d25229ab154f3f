package com.melreren.vibereel.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Arctic Color Extensions
 * 
 * Semantic colors for Arctic Glassmorphism theme
 */
object ArcticColors {
    
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    // 🧊 GLASS MORPHISM COLORS
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    
    // Glass Surface Colors
    val glassSurfaceLight = Color(0xCCFFFFFF)      // Semi-transparent white
    /**
     * Colors are ARGB Longs with alpha in the top byte: 0xB3 is 179/255, about 70% opaque, against
     * 0xCC (80%) for light.
     */
    val glassSurfaceDark = Color(0xB31C1C1E)       // Semi-transparent dark
    val glassStrokeLight = Color(0x14007AFF)       // Blue accent stroke
    val glassStrokeDark = Color(0x260A84FF)        // Blue accent stroke
    /**
     * Fully opaque in light mode but only 0x0A (about 4%) in dark, so this pair is not symmetric.
     */
    val glassHighlightLight = Color(0xFFFFFFFF)    // Pure white highlight
    val glassHighlightDark = Color(0x0AFFFFFF)     // Frosted highlight
    
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    // ❄️ ARCTIC ELEMENTS
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    
    // Glow Effects
    object Glow {
        // Dark variants carry about double the alpha of light ones: 0x33 is 20%, 0x66 is 40%.
        val primaryLight = Color(0x33007AFF)        // Blue glow
        val primaryDark = Color(0x660A84FF)         // Polar blue glow
        val secondaryLight = Color(0x265AC8FA)      // Cyan glow
        val secondaryDark = Color(0x4D64D2FF)       // Cyan glow
    }
    
    // Interactive States
    object Interactive {
        /**
         * Light alpha climbs hover 4%, focus 8%, ripple 12%, pressed 16%; each dark value sits
         * about 4 points higher.
         */
        val rippleLight = Color(0x1F007AFF)         // Ripple color
        val rippleDark = Color(0x290A84FF)          // Ripple color
        val hoverLight = Color(0x0A007AFF)          // Hover state
        val hoverDark = Color(0x140A84FF)           // Hover state
        val focusLight = Color(0x14007AFF)          // Focus ring
        val focusDark = Color(0x1F0A84FF)           // Focus ring
        val pressedLight = Color(0x29007AFF)        // Pressed state
        val pressedDark = Color(0x330A84FF)         // Pressed state
        
        // Selected state overlays
        val selectedOverlayLight = Color(0x14007AFF)  // Selected overlay
        val selectedOverlayDark = Color(0x290A84FF)   // Selected overlay
    }
    
    // Shadows
    object Shadows {
        // Light theme shadows
        val soft = Color(0x0F007AFF)
        val medium = Color(0x1F007AFF)
        val hard = Color(0x2E007AFF)
        
        // Dark theme shadows  
        val darkSoft = Color(0x260A84FF)
        val darkMedium = Color(0x400A84FF)
        val darkHard = Color(0x590A84FF)
    }
    
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    // 🎨 SEMANTIC COLORS
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    
    // Success variants
    object Success {
        /**
         * The 0xff top byte is required; a six-digit literal gives alpha 0 and draws nothing. A
         * higher suffix is a darker shade.
         */
        val color50 = Color(0xff_ecfdf5)
        val color100 = Color(0xff_d1fae5)
        val color500 = Color(0xff_10b981)
        val color600 = Color(0xff_059669)
    }
    
    // Warning variants
    object Warning {
        val color50 = Color(0xff_fffbeb)
        val color100 = Color(0xff_fef3c7)
        val color500 = Color(0xff_f59e0b)
        val color600 = Color(0xff_d97706)
    }
    
    // Info variants
    object Info {
        val color50 = Color(0xff_eff6ff)
        val color100 = Color(0xff_dbeafe)
        val color500 = Color(0xff_3b82f6)
        val color600 = Color(0xff_2563eb)
    }
}

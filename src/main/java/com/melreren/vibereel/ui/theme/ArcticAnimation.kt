package com.melreren.vibereel.ui.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.spring

/**
 * Arctic Glassmorphism Animation System
 * 
 * Motion specifications for elegant and responsive animations
 */
object ArcticAnimation {
    
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    // 🏃‍♂️ ANIMATION DURATION TOKENS
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    
    object Durations {
        /**
         * Plain Ints with no unit attached; Compose tween and keyframes read such values as
         * milliseconds.
         */
        const val instant = 50              // Immediate feedback
        const val fast = 100               // Quick state changes
        const val medium = 200             // Standard transitions
        const val slow = 300               // Deliberate animations
        const val slower = 400             // Complex transitions
        
        // Arctic precision timing
        const val preciseMotion = 200      // Exact technical animations
        const val glassBlur = 250          // Backdrop filter transitions
        const val pageTransition = 350     // Navigation animations
    }
    
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    // 🎭 EASING CURVES
    // Custom easing for Arctic design aesthetic
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    
    object Easing {
        // Material Design standard curves
        val standard = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
        /**
         * The first control point sits on the start point, so motion begins at its fastest and
         * eases out.
         */
        val decelerate = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f)
        /**
         * The second control point sits on the end point, so motion eases in and finishes at
         * speed.
         */
        val accelerate = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)
        
        // Arctic custom curves
        val emphasized = CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f)        // Dramatic entrance
        val precise = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)        // Technical precision
    }
    
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    // 🌊 SPRING ANIMATIONS
    // Physics-based motion for natural feel
    // ═══════════════════════════════════════════════════════════════════════════════════════════════════════════
    
    object SpringSpec {
        /**
         * Typed to Float, so these specs fit only Float animations; Dp, Color or Offset values
         * need their own spring().
         */
        val default = spring<Float>(
            dampingRatio = 0.75f,
            stiffness = 300f
        )
        
        /**
         * A damping ratio below 1 overshoots the target before settling; 0.5 gives the most
         * visible bounce of these specs.
         */
        val bouncy = spring<Float>(
            dampingRatio = 0.5f,
            stiffness = 400f
        )
        
        /**
         * A ratio of 1.0 is critical damping, so the value reaches the target without overshoot.
         */
        val smooth = spring<Float>(
            dampingRatio = 1.0f,
            stiffness = 300f
        )
        
        val crisp = spring<Float>(
            dampingRatio = 0.8f,
            stiffness = 350f
        )
    }
}

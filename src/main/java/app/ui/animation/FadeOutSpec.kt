package app.ui.animation

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import app.dispatch.TransitionScope

/**
 * Fade-out transition lasting 700 ms.
 */
val FadeOutSpec: TransitionScope.() -> ExitTransition = {
    fadeOut(
        animationSpec = tween(
            durationMillis = 700
        )
    )
}

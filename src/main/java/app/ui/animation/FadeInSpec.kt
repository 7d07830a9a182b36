package app.ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import app.dispatch.TransitionScope

/**
 * Fade-in transition lasting 700 ms.
 */
val FadeInSpec: TransitionScope.() -> EnterTransition = {
    fadeIn(
        animationSpec = tween(
            durationMillis = 700
        )
    )
}

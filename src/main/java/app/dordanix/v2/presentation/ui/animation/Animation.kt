/*
 * Defines three pairs of navigation enter and exit transitions, each typed as a lambda on
 * AnimatedContentTransitionScope<NavBackStackEntry>. The pairs are a 500 ms horizontal slide, a
 * short scale-and-fade for pages, and spring-driven scale, fade and vertical resize.
 */
package app.dordanix.v2.presentation.ui.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import androidx.navigation.NavBackStackEntry

/**
 * SlideDirection.Left moves the incoming screen leftward, so it enters from the right edge.
 */
val slideEnterTransition:(AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = {
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        tween(500)
    )
}

/**
 * Leaves toward the right over the same 500 ms as slideEnterTransition.
 */
val slideExitTransition:(AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = {
    slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        tween(500)
    )
}


/**
 * Starting at 98% scale makes the page grow only slightly while it fades in.
 */
val pageEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        scaleIn(
            animationSpec = tween(300),
            initialScale = 0.98f
        ) + fadeIn(
            animationSpec = tween(300),
            initialAlpha = 0f
        )
    }

/**
 * At 200 ms this fade ends 100 ms before pageEnterTransition finishes.
 */
val pageExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    fadeOut(
        animationSpec = tween(200),
        targetAlpha = 0f
    )
}

/**
 * Springs have no fixed duration, so the three effects joined by + each settle by their own
 * physics.
 */
val otherNavigationEnter:(AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = {
    scaleIn(
        animationSpec = spring(),
        initialScale = 0f
    ) + fadeIn(initialAlpha = 0f) + expandVertically(
        expandFrom = Alignment.Top,
        animationSpec = spring()
    )
}


/**
 * Reverses otherNavigationEnter: it shrinks toward the top, fades, and scales down to zero.
 */
val otherNavigationExit:(AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = {
    shrinkVertically(
        shrinkTowards = Alignment.Top,
        animationSpec = spring()
    ) + fadeOut(targetAlpha = 0f) + scaleOut(
        animationSpec = spring(),
        targetScale = 0f
    )
}
